/*
 * Do-nothing implementation of the feedback handler: every void notification has an empty body and
 * every pick-up and put-down query returns false. CaDSRoboticArmSimulation passes a new instance
 * of it when it starts the GUI, so the plain arm simulation has a handler to call without any
 * philosopher logic behind it. The object holds no state, so calls in any order or repeated calls
 * have no effect.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

public class CaDSPhilosopherFeedbackDummy implements ICaDSWorkplacePhilosopherFeedbackHandler {

  @Override
  public boolean workplaceLeft2PutDown() {
    // All ten boolean queries here return false, while CaDSPhilosopherFeedbackPrint returns true
    // for the same calls, so callers get different answers depending on which handler was passed
    // in.
    return false;
  }

  @Override
  public boolean workplaceMid1PutDown() {
    return false;
  }

  @Override
  public boolean workplaceRight1PutDown() {
    return false;
  }

  @Override
  public boolean workplaceRight1PickUp() {
    return false;
  }

  @Override
  public boolean workplaceRight0PutDown() {
    return false;
  }

  @Override
  public boolean workplaceRight0PickUp() {
    return false;
  }

  @Override
  public boolean workplaceMid1PickUp() {
    return false;
  }

  @Override
  public boolean workplaceLeft2PickUp() {
    return false;
  }

  @Override
  public boolean workplaceLeft1PutDown() {
    return false;
  }

  @Override
  public boolean workplaceLeft1PickUp() {
    return false;
  }

  @Override
  public void workplaceLeft2NotAccessible() {
  }

  @Override
  public void workplaceLeft2Accessible() {
    
  }

  @Override
  public void workplaceLeft1NotAccessible() {
    
  }

  @Override
  public void workplaceLeft1Accessible() {
    
  }

  @Override
  public void workplaceMid1NotAccessible() {
    
  }

  @Override
  public void workplaceMid1Accessible() {
    
  }

  @Override
  public void workplaceRight1NotAccessible() {
    
  }

  @Override
  public void workplaceRight1Accessible() {
    
  }

  @Override
  public void workplaceRight0NotAccessible() {
    
  }

  @Override
  public void workplaceRight0Accessible() {
    
  }

  @Override
  public void workplaceOwn2NotUsed() {
    
  }

  @Override
  public void workplaceOwn2Used() {
    
  }

  @Override
  public void workplaceOwn2NotAccessible() {
    
  }

  @Override
  public void workplaceOwn2Accessible() {
    
  }

  @Override
  public void workplaceOwn1NotUsed() {
    
  }

  @Override
  public void workplaceOwn1Used() {
    
  }

  @Override
  public void workplaceOwn1NotAccessible() {
    
  }

  @Override
  public void workplaceOwn1Accessible() {
    
  }

  @Override
  public void workplaceOwn0NotUsed() {
    
  }

  @Override
  public void workplaceOwn0Used() {
    
  }

  @Override
  public void workplaceOwn0NotAccessible() {
    
  }

  @Override
  public void workplaceOwn0Accessible() {
    
  }

  @Override
  public void roboticArmNowNotCarrying() {
    
  }

  @Override
  public void roboticArmNowCarrying() {
    
  }
}
