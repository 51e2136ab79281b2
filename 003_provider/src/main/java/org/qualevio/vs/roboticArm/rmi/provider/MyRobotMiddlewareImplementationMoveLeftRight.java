/*
 * Makes the arm's left-right axis callable remotely. The constructor builds a skeleton over this
 * object and rebinds it to name, host and port. Only then does it start the skeleton on a fresh
 * thread, so the skeleton serves with its binding already in place. Each call maps onto the arm's
 * left-right setter or getter, and stop feeds the current reading back as the new target. teardown
 * releases the skeleton first and the arm second.
 */
package org.qualevio.vs.roboticArm.rmi.provider;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogLevel;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogger;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveLeftRight;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton.IDLCaDSRMIMoveLeftRightSkeleton;

public class MyRobotMiddlewareImplementationMoveLeftRight implements IIDLCaDSRMIMoveLeftRight {

    private final ICaDSRoboticArm roboticArm;
    private final IDLCaDSRMIMoveLeftRightSkeleton leftRightSkeleton;

    MyRobotMiddlewareImplementationMoveLeftRight(ICaDSRoboticArm roboticArm, String name, String host, int port) {
        this.roboticArm = roboticArm;
        leftRightSkeleton = new IDLCaDSRMIMoveLeftRightSkeleton(this);
        leftRightSkeleton.rebind(name, host, (short) port);
        new Thread(leftRightSkeleton).start();
    }

    public void teardown() {
        leftRightSkeleton.teardown();
        roboticArm.teardown();
    }

    @Override
    public int moveLeftRightToPercent(int id, int percentage) throws Exception {
        roboticArm.setLeftRightPercentageTo(percentage);
        return -1;
    }

    // Stops by setting the target to the current position.
    @Override
    public int stop(int id) {
        roboticArm.setLeftRightPercentageTo(getCurrentLeftRightPercentage());
        return -1;
    }

    @Override
    public int getCurrentLeftRightPercentage() {
        int current = roboticArm.getLeftRightPercentage();
        CaDSRMILogger.log(CaDSRMILogLevel.INFO, this.getClass().getSimpleName(), "current : " + current);
        // Each read logs an INFO line tagged with the simple class name, including the reads made
        // by stop.
        return current;
    }
}
