package org.qualevio.vs.roboticArm.hal;

/**
 * HAL interface of one robotic arm: four motors, each driven to a percentage from 0 to 100 and
 * read back, plus the arm's life cycle.
 */
public interface ICaDSRoboticArm {

    public void setUpDownPercentageTo(int percent);
    public int getUpDownPercentage();

    public void setBackForthPercentageTo(int percent);
    public int getBackForthPercentage();

    public void setLeftRightPercentageTo(int percent);
    public int getLeftRightPercentage();

    public void setOpenClosePercentageTo(int percent);
    public int getOpenClosePercentage();

    public boolean heartbeat();
    public void teardown();
    public boolean init();
    public void waitUntilInitIsFinished();
}
