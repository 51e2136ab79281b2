package org.qualevio.vs.roboticArm.hal.simulation;

/**
 * One simulated motor as the movement simulator drives it: a target percentage, the current one,
 * and one step up or down toward the target.
 */
interface IMotorMovement {

    public void setTargetPercentage(int percentage);
    public int getCurrentPercentage();
    public int getTargetPercentage();
    public void increase();
    public void decrease();
}
