/*
 * Opens a window that plots one field's integer value over time. The constructor checks that the
 * field's value parses as an integer, builds a line graph over the shared buffer, shows the frame
 * and starts itself as the producer thread. run then samples the field into the buffer roughly
 * every 5 ms while the frame stays visible. Closing the window only hides it, which ends that
 * loop.
 */
package org.velririo.rtcharts.swing;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import sync.common.AbstractField;

 public class TreeGraphPanel extends JFrame implements Runnable
 {
 

 	/**
 	 * Shared by the producer thread, which inserts samples, and the graph panel, which draws from
 	 * it; constructed with 2000.
 	 */
 	GraphBuffer graph_buffer = new GraphBuffer(2000);

	private AbstractField selectedField;
 	
 	public TreeGraphPanel(final AbstractField selectedField,String tabName)
 	{
		try {
			Integer.parseInt(""+selectedField.getValue());
		} catch (NumberFormatException e)
		{
			// A value that does not parse leaves the frame without a graph, unshown and with no
			// producer thread.
			return;
		}
		
	 	// GraphPanel creation
	 	
 		setAlwaysOnTop(false);
	 	graph_panel = new LineGraphPanel(graph_buffer, // buffer reference
	 			                        selectedField.getName(), // graph title
	 			                        0, // graph y axis minimum value 
	 			                        100, // graph y axis maximum value
	 			                        100, // visible moving window size
	 			                        Color.RED);
	 	// put graph on screen
	 	getContentPane().add(graph_panel);
	 	
	 	// Must be set before the thread starts below, because run reads it on every pass.
	 	this.selectedField= selectedField;

 		setSize(700, 300);

 	   	setVisible(true);
	 	
	 	// start the data producer thread
	 	new Thread(this).start();
	 	// start auto scaling
	 	graph_panel.setAutoScale(true);

	 	graph_panel.setAutoscrolls(true);
	 	setTitle(tabName);
		graph_panel.start();
	 	
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    
	    addWindowListener(new WindowAdapter()
	    		{
	    
	    		// Hiding rather than disposing ends the run loop, which then stops the graph
	    		// panel.
	    		public void windowClosing(WindowEvent evt)
	    		{
	    			Frame applicationframe=(Frame) evt.getSource();
	    			applicationframe.setVisible(false);
	    		}
	    	});
	    System.out.println("TestGraphPanel.TestGraphPanel()"+selectedField.getName());
 	
 	}
 
 
 	GraphPanel graph_panel;
 	
 	public void run() 
 	{
 	 	// data producer loop
 	 	while(isVisible()) 
 	 	{
 	 		try {Thread.sleep(5);} catch (InterruptedException ex) {ex.printStackTrace();}
 	 		
 	 		try {
 	 		graph_panel.fitToContent();

 	 		// A value that no longer parses is printed and that sample is skipped. fitToContent
 	 		// has already run for this pass.
 	 		graph_buffer.insertData(Integer.parseInt(""+selectedField.getValue()));
	 		} catch (NumberFormatException e) {e.printStackTrace();}
 	 	}
 	 	graph_panel.stop();
 	 	System.out.println("End of producer thread.");
 	}
 	
 	public static void main(String[] args) 
 	{
 		System.out.println("End of main thread.");
 	}
 
 }
