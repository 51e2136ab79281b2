/*
 * Calls into the simulation that mark neighbour workplaces as used or not used, or mark a whole
 * side as not synchronised. CaDSRoboticArmPhilosopherSimulation implements each one by calling the
 * matching GUI controller setter.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

public interface ICadsWorkplaceSynchronisation {
    
    public void workplacesLeftNotSynchronized();
    public void workplacesMidNotSynchronized();
    public void workplacesRightNotSynchronized();
    
    public void workplaceLeft1Used();
    public void workplaceLeft1NotUsed();
    public void workplaceLeft2Used();
    public void workplaceLeft2NotUsed();

    public void workplaceMid1Used();
    public void workplaceMid1NotUsed();
    
    public void workplaceRight1Used();
    public void workplaceRight1NotUsed();
    public void workplaceRight0Used();
    public void workplaceRight0NotUsed();
    
}
