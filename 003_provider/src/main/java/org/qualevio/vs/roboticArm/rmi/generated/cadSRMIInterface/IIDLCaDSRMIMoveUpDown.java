package org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface;

/**
 * Remote interface of one arm's up-down motor.
 */
public interface IIDLCaDSRMIMoveUpDown {

    public int moveUpDownToPercent(int id, int percentage) throws Exception;
    public int stop(int id);
    public int getCurrentUpDownPercentage();
}
