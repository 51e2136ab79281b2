/*
 * Serves the arm's gripper over the remote interface. Construction creates the gripper skeleton
 * around this object, rebinds it under name, host and port, then starts it on its own thread,
 * which dispatches calls back here. Opening, closing and stopping all go through
 * setOpenClosePercentageTo. A stop re-targets the position it just read, and that read also writes
 * an INFO log line. teardown shuts the skeleton, then the arm.
 */
package org.qualevio.vs.roboticArm.rmi.provider;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogLevel;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogger;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveGripper;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton.IDLCaDSRMIMoveGripperSkeleton;

public class MyRobotMiddlewareImplementationMoveGripper implements IIDLCaDSRMIMoveGripper {

    private final ICaDSRoboticArm roboticArm;
    private final IDLCaDSRMIMoveGripperSkeleton gripperSkeleton;

    MyRobotMiddlewareImplementationMoveGripper(ICaDSRoboticArm roboticArm, String name, String host, int port) {
        this.roboticArm = roboticArm;
        this.gripperSkeleton = new IDLCaDSRMIMoveGripperSkeleton(this);
        gripperSkeleton.rebind(name, host, (short) port);
        new Thread(gripperSkeleton).start();
    }

    public void teardown() {
        gripperSkeleton.teardown();
        roboticArm.teardown();
    }

    @Override
    public int moveGripperToPercent(int id, int percentage) throws Exception {
        // The percentage is passed to the arm unchanged, and the call returns -1 whatever the arm
        // does.
        roboticArm.setOpenClosePercentageTo(percentage);
        return -1;
    }

    // Stops by setting the target to the current position.
    @Override
    public int stop(int id) {
        roboticArm.setOpenClosePercentageTo(getCurrentGripperPercentage());
        return -1;
    }

    @Override
    public int getCurrentGripperPercentage() {
        int current = roboticArm.getOpenClosePercentage();
        CaDSRMILogger.log(CaDSRMILogLevel.INFO, this.getClass().getSimpleName(), "current : " + current);
        return current;
    }
}
