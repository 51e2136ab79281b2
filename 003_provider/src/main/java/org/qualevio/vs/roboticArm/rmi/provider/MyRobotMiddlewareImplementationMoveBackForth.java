/*
 * Exposes the arm's back-and-forth axis as a remote service. The constructor wraps this object in
 * a skeleton, binds it under the given name, host and port, and runs it on a new thread that
 * forwards calls here. Moves and stops both set a target percentage on the arm, and stop takes its
 * target from the logging getter. teardown stops the skeleton before the arm.
 */
package org.qualevio.vs.roboticArm.rmi.provider;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogLevel;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogger;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveBackForth;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton.IDLCaDSRMIMoveBackForthSkeleton;

public class MyRobotMiddlewareImplementationMoveBackForth implements IIDLCaDSRMIMoveBackForth {

    private final ICaDSRoboticArm roboticArm;
    private final IDLCaDSRMIMoveBackForthSkeleton backForthSkeleton;


    MyRobotMiddlewareImplementationMoveBackForth(ICaDSRoboticArm roboticArm, String name, String host, int port) {
        this.roboticArm = roboticArm;
        this.backForthSkeleton = new IDLCaDSRMIMoveBackForthSkeleton(this);
        // The int port is narrowed to short, so values above 32767 wrap around: a port of 40000
        // arrives as -25536.
        backForthSkeleton.rebind(name, host, (short) port);
        new Thread(backForthSkeleton).start();
    }

    public void teardown() {
        backForthSkeleton.teardown();
        roboticArm.teardown();
    }

    @Override
    public int moveBackForthToPercent(int id, int percentage) {
        roboticArm.setBackForthPercentageTo(percentage);
        return -1;
    }

    // Stops by setting the target to the current position.
    @Override
    public int stop(int id) {
        roboticArm.setBackForthPercentageTo(getCurrentBackForthPercentage());
        return -1;
    }

    @Override
    public int getCurrentBackForthPercentage() {
        int current = roboticArm.getBackForthPercentage();
        CaDSRMILogger.log(CaDSRMILogLevel.INFO, this.getClass().getSimpleName(), "current : " + current);
        return current;
    }
}
