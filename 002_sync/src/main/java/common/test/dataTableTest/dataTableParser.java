/*
 * Parses a text table into rows of cells: rows end with ';', cells are split on '|' and tabs are
 * removed. All rows must have the same cell count. A cell with commas, except in the last column,
 * expands its row into one row per listed value. Rows are expanded column by column, so several
 * comma cells produce every combination. If the first expanded row starts with '#', it is taken
 * out as the header and the '#' is dropped.
 */
package common.test.dataTableTest;

import java.util.ArrayList;
import java.util.Arrays;

public class dataTableParser {
	private ArrayList<ArrayList<String>> expandedTable = new ArrayList<>();
	private ArrayList<String> headerRow = new ArrayList<>();
	private String rawTable; 
	public dataTableParser(String rawTable) {
		this.rawTable = rawTable;
		parse();
	}
	private void parse() {
		//replace all tab
		ArrayList<ArrayList<String>> parsedTableTable = new ArrayList<>();
		rawTable = rawTable.replaceAll("\t", "");
		//split table rows, whitespace after the last ';' makes no row
		String[] rows = rawTable.trim().split(";");
		for(int i = 0; i < rows.length; i++){
			// split table columns
			ArrayList<String> rowAsList = new ArrayList<String>();
			rowAsList.addAll(Arrays.asList(rows[i].split("\\|")));
			parsedTableTable.add(rowAsList);
		}
		//validate table size
		validateTableSize(parsedTableTable);
		//expand table
		for(ArrayList<String> row: parsedTableTable){
			expandeTableRows(row, this.expandedTable);
		}
		//move header values to own variable
		if(expandedTable.get(0).get(0).trim().startsWith("#")){
			moveFirstTableRowToHeader();
		}
	}
	
	private void moveFirstTableRowToHeader() {
		String firstEntry = expandedTable.get(0).get(0);
		headerRow.add(firstEntry.substring(1));
		for(int i = 1; i < expandedTable.get(0).size(); i++){
			headerRow.add(expandedTable.get(0).get(i));
		}
		expandedTable.remove(0);
	}
	private void printTable(ArrayList<ArrayList<String>> table) {
		for(ArrayList<String> arrayList: table){
			System.out.println(arrayList);
		}
	}
	private void expandeTableRows(ArrayList<String> row, ArrayList<ArrayList<String>> result) {
		//test is row needs expansion
		boolean expansionCompleted = true;
		int i;
		// The last column is not scanned, so the expected-value column is never expanded. When an
		// expandable cell is found at index k, the increment leaves i at k+1 before the condition
		// stops the loop, hence i-1 below.
		for(i = 0; i < row.size()-1 && expansionCompleted; i++){
			if(isExpandable(row.get(i))){
				expansionCompleted  = false;
			}
		}
		if(expansionCompleted ){
			//if completely expanded, add to table and return
			result.add(row);
			return;
		}
		//else recursively expand next column
		for(ArrayList<String> r:getExpandedRow(row, i-1)){
			expandeTableRows(r, result);
		}
	}
	/**
	 * Builds one copy of the row per comma-separated value in the chosen cell; every cell in the
	 * copies is trimmed, while rows needing no expansion keep their spaces.
	 */
	private ArrayList<ArrayList<String>> getExpandedRow(ArrayList<String> row, int indexToExpand) {
		ArrayList<ArrayList<String>> result = new ArrayList<>();
		String unexpandedColumn = row.get(indexToExpand);
		String[] s = unexpandedColumn.split(","); 
		for(int i = 0; i < s.length; i++){
			result.add(new ArrayList<String>());
		}
		for(int i = 0; i < indexToExpand; i++){
			for(int j = 0; j < s.length; j++){
				result.get(j).add(row.get(i).trim());
			}
		}
		for(int j = 0; j < s.length; j++){
			System.out.println("dataTableParser.getExpandedRow()2 " + s[j]);
			result.get(j).add(s[j].trim());
		}
		for(int i = (indexToExpand + 1); i < row.size(); i++){
			for(int j = 0; j < s.length; j++){
				result.get(j).add(row.get(i).trim());
			}
		}
		System.out.println("dataTableParser.getExpandedRow() " + result);
		return result;
	}
	private boolean isExpandable(String column) {
		return column.contains(",");
	}
	/**
	 * Compares every row's cell count with the first row's; the row index in the message counts
	 * from 0.
	 */
	private void validateTableSize(ArrayList<ArrayList<String>> table) {

		int i = 0;
		if(table.size() == 0){
			throw new IllegalArgumentException("Invalid table. Insert ; at end of each row");
		}
		int nColumns = table.get(0).size();
		for(ArrayList<String> row: table){
			if(row.size() != nColumns){
				throw new IllegalArgumentException("Invalid table. Each row must have the same number of columns. Error at line \n" + i
					+ ". Expected "	+ nColumns + " got " + row.size());
			}
			i++;
		}

	}
	public ArrayList<ArrayList<String>> getExpandedTable() {
		return this.expandedTable;
	}


}
