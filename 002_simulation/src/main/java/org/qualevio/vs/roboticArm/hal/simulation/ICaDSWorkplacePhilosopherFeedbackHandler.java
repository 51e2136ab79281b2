/*
 * Callbacks from the arm simulation to philosopher logic. The arm reports whether it is carrying
 * and, for each of its own places 0 to 2, whether that place is accessible and used. For the
 * neighbours' places Left1, Left2, Mid1, Right0 and Right1 it reports accessibility and calls
 * boolean PickUp and PutDown queries. CaDSPhilosopherFeedbackDummy answers those queries with
 * false and CaDSPhilosopherFeedbackPrint with true.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

/**
 * needs to be implemented in order to integrate the RoboticArms simulation
 * into the Philosophers simulation
 *
 */
public interface ICaDSWorkplacePhilosopherFeedbackHandler {
    // own arm accessible status changes
    public void roboticArmNowCarrying();
    public void roboticArmNowNotCarrying();
    
    public void workplaceOwn0Accessible();
    public void workplaceOwn0NotAccessible();
    
    public void workplaceOwn0NotUsed();
    public void workplaceOwn0Used();
    
    public void workplaceOwn1Accessible();
    public void workplaceOwn1NotAccessible();
    
    public void workplaceOwn1NotUsed();
    public void workplaceOwn1Used();
    
    public void workplaceOwn2Accessible();
    public void workplaceOwn2NotAccessible();
    
    public void workplaceOwn2NotUsed();
    public void workplaceOwn2Used();
    
    // left side arm accessible status changes
    public void workplaceLeft1Accessible();
    public void workplaceLeft1NotAccessible();
    
    /**
     * Only the neighbour-place pick-up and put-down methods return a value; each implementation
     * chooses the answer.
     */
    public boolean workplaceLeft1PickUp();
    public boolean workplaceLeft1PutDown();
    
    public void workplaceLeft2Accessible();
    public void workplaceLeft2NotAccessible();
    
    public boolean workplaceLeft2PickUp();
    public boolean workplaceLeft2PutDown();
    
    public void workplaceMid1Accessible();
    public void workplaceMid1NotAccessible();
    
    public boolean workplaceMid1PickUp();
    public boolean workplaceMid1PutDown();
    
    public void workplaceRight0Accessible();
    public void workplaceRight0NotAccessible();
        
    public boolean workplaceRight0PickUp();
    public boolean workplaceRight0PutDown();
    
    public void workplaceRight1Accessible();
    public void workplaceRight1NotAccessible();
    
    public boolean workplaceRight1PickUp();
    public boolean workplaceRight1PutDown();

}
