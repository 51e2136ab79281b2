/*
 * Publishes the arm's up-down axis as a remote object. A skeleton wrapping this instance is
 * rebound under name, host and port and run on its own thread, which passes calls in. Moving sets
 * the up-down target percentage directly. Stop sets the target to the value the logging getter
 * just read, so a reading of 40 becomes a target of 40. teardown closes the skeleton, then the
 * arm.
 */
package org.qualevio.vs.roboticArm.rmi.provider;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogLevel;
import org.qualevio.vs.roboticArm.logger.CaDSRMILogger;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveUpDown;
import org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton.IDLCaDSRMIMoveUpDownSkeleton;

public class MyRobotMiddlewareImplementationMoveUpDown implements IIDLCaDSRMIMoveUpDown {

    private final ICaDSRoboticArm roboticArm;
    private final IDLCaDSRMIMoveUpDownSkeleton upDownSkeleton;


    MyRobotMiddlewareImplementationMoveUpDown(ICaDSRoboticArm roboticArm, String name, String host, int port) {
        this.roboticArm = roboticArm;
        upDownSkeleton = new IDLCaDSRMIMoveUpDownSkeleton(this);
        upDownSkeleton.rebind(name, host, (short) port);
        new Thread(upDownSkeleton).start();
    }

    public void teardown() {
        upDownSkeleton.teardown();
        roboticArm.teardown();
    }

    @Override
    public int moveUpDownToPercent(int id, int percentage) throws Exception {
        roboticArm.setUpDownPercentageTo(percentage);
        return -1;
    }

    // Stops by setting the target to the current position.
    @Override
    public int stop(int id) {
        roboticArm.setUpDownPercentageTo(getCurrentUpDownPercentage());
        // Like the move call, stop returns -1 in every case.
        return -1;
    }

    @Override
    public int getCurrentUpDownPercentage() {
        int current = roboticArm.getUpDownPercentage();
        CaDSRMILogger.log(CaDSRMILogLevel.INFO, this.getClass().getSimpleName(), "current : " + current);
        return current;
    }
}
