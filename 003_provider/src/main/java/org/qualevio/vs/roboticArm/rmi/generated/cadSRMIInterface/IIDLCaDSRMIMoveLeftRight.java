package org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface;

/**
 * Remote interface of one arm's left-right motor.
 */
public interface IIDLCaDSRMIMoveLeftRight {

    public int moveLeftRightToPercent(int id, int percentage) throws Exception;
    public int stop(int id);
    public int getCurrentLeftRightPercentage();
}
