#include "syncData.h"

int main(void)
{
	for (;;) {
		updateMotor(&leftMotor, od.motorSettings->maxSpeed, od.networkParameters->canOpenNodeId);
	}
}
