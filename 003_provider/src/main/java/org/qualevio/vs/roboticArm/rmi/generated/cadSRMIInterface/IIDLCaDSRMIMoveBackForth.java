package org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface;

/**
 * Remote interface of one arm's back-forth motor.
 */
public interface IIDLCaDSRMIMoveBackForth {

    public int moveBackForthToPercent(int id, int percentage) throws Exception;
    public int stop(int id);
    public int getCurrentBackForthPercentage();
}
