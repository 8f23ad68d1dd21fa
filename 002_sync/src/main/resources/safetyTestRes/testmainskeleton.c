#include "syncData.h"
//Insert includes here

SyncDataList_t syncData;

void testMainInit(void)
{
	syncDataApiInit(&syncData);
}

/* Called from the main loop: runs each function whose struct asks for it. */
void testMain(void)
{
//Insert calls to functions here
}
