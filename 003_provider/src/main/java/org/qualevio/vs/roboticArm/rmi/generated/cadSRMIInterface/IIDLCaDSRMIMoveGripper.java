package org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface;

/**
 * Remote interface of one arm's gripper.
 */
public interface IIDLCaDSRMIMoveGripper {

    public int moveGripperToPercent(int id, int percentage) throws Exception;
    public int stop(int id);
    public int getCurrentGripperPercentage();
}
