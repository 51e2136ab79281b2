/*
 * Feedback handler that writes each callback's own method name as one line to standard output and
 * answers every pick-up and put-down query with true. It keeps no state, so repeated or
 * out-of-order calls just print repeated lines in the order they arrive. Passing it to
 * CaDSRoboticArmPhilosopherSimulation in place of real philosopher logic gives a console trace of
 * which callbacks the simulation makes.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

public class CaDSPhilosopherFeedbackPrint implements ICaDSWorkplacePhilosopherFeedbackHandler{

  @Override
  public void roboticArmNowCarrying(){
    // The printed text equals the method name, so each console line matches exactly one interface
    // method.
    System.out.println("roboticArmNowCarrying");
  }

  @Override
  public void roboticArmNowNotCarrying(){
    System.out.println("roboticArmNowNotCarrying");
  }

  @Override
  public void workplaceOwn0Accessible(){
    System.out.println("workplaceOwn0Accessible");
  }

  @Override
  public void workplaceOwn0NotAccessible(){
    System.out.println("workplaceOwn0NotAccessible");
  }

  @Override
  public void workplaceOwn0NotUsed(){
    System.out.println("workplaceOwn0NotUsed");
  }

  @Override
  public void workplaceOwn0Used(){
    System.out.println("workplaceOwn0Used");
  }

  @Override
  public void workplaceOwn1Accessible(){
    System.out.println("workplaceOwn1Accessible");
  }

  @Override
  public void workplaceOwn1NotAccessible(){
    System.out.println("workplaceOwn1NotAccessible");
  }

  @Override
  public void workplaceOwn1NotUsed(){
    System.out.println("workplaceOwn1NotUsed");
  }

  @Override
  public void workplaceOwn1Used(){
    System.out.println("workplaceOwn1Used");
  }

  @Override
  public void workplaceOwn2Accessible(){
    System.out.println("workplaceOwn2Accessible");
  }

  @Override
  public void workplaceOwn2NotAccessible(){
    System.out.println("workplaceOwn2NotAccessible");
  }

  @Override
  public void workplaceOwn2NotUsed(){
    System.out.println("workplaceOwn2NotUsed");
  }

  @Override
  public void workplaceOwn2Used(){
    System.out.println("workplaceOwn2Used");
  }

  @Override
  public void workplaceLeft1Accessible(){
    System.out.println("workplaceLeft1Accessible");
  }

  @Override
  public void workplaceLeft1NotAccessible(){
    System.out.println("workplaceLeft1NotAccessible");
  }

  @Override
  public boolean workplaceLeft1PickUp(){
    // The line is printed before the fixed true is returned, so the log records the query as well
    // as the answer; the other nine pick-up and put-down methods follow the same pattern.
    System.out.println("workplaceLeft1PickUp");
    return true;
  }

  @Override
  public boolean workplaceLeft1PutDown(){
    System.out.println("workplaceLeft1PutDown");
    return true;
  }

  @Override
  public void workplaceLeft2Accessible(){
    System.out.println("workplaceLeft2Accessible");
  }

  @Override
  public void workplaceLeft2NotAccessible(){
    System.out.println("workplaceLeft2NotAccessible");
  }

  @Override
  public boolean workplaceLeft2PickUp(){
    System.out.println("workplaceLeft2PickUp");
    return true;
  }

  @Override
  public boolean workplaceLeft2PutDown(){
    System.out.println("workplaceLeft2PutDown");
    return true;
  }

  @Override
  public void workplaceMid1Accessible(){
    System.out.println("workplaceMid1Accessible");
  }

  @Override
  public void workplaceMid1NotAccessible(){
    System.out.println("workplaceMid1NotAccessible");
  }

  @Override
  public boolean workplaceMid1PickUp(){
    System.out.println("workplaceMid1PickUp");
    return true;
  }

  @Override
  public boolean workplaceMid1PutDown(){
    System.out.println("workplaceMid1PutDown");
    return true;
  }

  @Override
  public void workplaceRight0Accessible(){
    System.out.println("workplaceRight0Accessible");
  }

  @Override
  public void workplaceRight0NotAccessible(){
    System.out.println("workplaceRight0NotAccessible");
  }

  @Override
  public boolean workplaceRight0PickUp(){
    System.out.println("workplaceRight0PickUp");
    return true;
  }

  @Override
  public boolean workplaceRight0PutDown(){
    System.out.println("workplaceRight0PutDown");
    return true;
  }

  @Override
  public void workplaceRight1Accessible(){
    System.out.println("workplaceRight1Accessible");
  }

  @Override
  public void workplaceRight1NotAccessible(){
    System.out.println("workplaceRight1NotAccessible");
  }

  @Override
  public boolean workplaceRight1PickUp(){
    System.out.println("workplaceRight1PickUp");
    return true;
  }

  @Override
  public boolean workplaceRight1PutDown(){
    System.out.println("workplaceRight1PutDown");
    return true;
  }
  
}
