/*
 * Robotic arm API backed by the GUI simulation without philosophers mode. Each instance owns one
 * CaDSRoboticArmGuiController and starts it in the constructor. The percentage setters check the 0
 * to 100 range before forwarding, the getters read straight from the controller, and teardown
 * interrupts it.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;

/**
 * implements the Robotic Arm API on a simulation.
 *
 */
public class CaDSRoboticArmSimulation implements ICaDSRoboticArm{

  private final CaDSRoboticArmGuiController guiController = new CaDSRoboticArmGuiController();
    
    /**
     * The public constructor always places the arm at NORTH. The constructor that takes a position
     * is private and is reached only through this call.
     */
    public CaDSRoboticArmSimulation() {
        this(CaDSRoboticArmSimulationPosition.NORTH);
    }
    /**
     * A fresh CaDSPhilosopherFeedbackDummy is passed as the handler, so feedback callbacks from
     * the simulation have no effect outside it.
     */
    private CaDSRoboticArmSimulation(CaDSRoboticArmSimulationPosition position) {
        // activate the simulation here, so that also by directly creating this
        // instances the simulation is started.
        guiController.startGuiAndMovementSimulation(position, new CaDSPhilosopherFeedbackDummy());
        
    }
    
    
  @Override
  public void setUpDownPercentageTo(int percent) {
    // Example: 50 is forwarded, while 101 throws UnsupportedOperationException and the controller
    // is not called. The other setters check the same way.
    if (percent < 0 || percent > 100) {

      throw new UnsupportedOperationException("CaDSRoboticArmSimulation - given percentage is not in the supported range.");

    }
    guiController.setUpDownPercentageTo(percent);
  }


  @Override
  public int getUpDownPercentage() {
    return guiController.getUpDownPercentage();
  }


  @Override
  public void setBackForthPercentageTo(int percent) {
    if (percent < 0 || percent > 100) {

      throw new UnsupportedOperationException("CaDSRoboticArmSimulation - given percentage is not in the supported range.");

    }
    guiController.setBackForthPercentageTo(percent);
  }


  @Override
  public int getBackForthPercentage() {
    return guiController.getBackForthPercentage();
  }


  @Override
  public void setLeftRightPercentageTo(int percent) {
    if (percent < 0 || percent > 100) {

      throw new UnsupportedOperationException("CaDSRoboticArmSimulation - given percentage is not in the supported range.");

    }
    guiController.setLeftRightPercentageTo(percent);
  }


  @Override
  public int getLeftRightPercentage() {
    return guiController.getLeftRightPercentage();
  }


  @Override
  public void setOpenClosePercentageTo(int percent) {
    if (percent < 0 || percent > 100) {

      throw new UnsupportedOperationException("CaDSRoboticArmSimulation - given percentage is not in the supported range.");

    }
    guiController.setOpenClosePercentageTo(percent);
  }


  @Override
  public int getOpenClosePercentage() {
    return guiController.getOpenClosePercentage();
  }


  /**
   * The test call.
   * @return always true for simulations.
   */
  @Override
  public boolean heartbeat() {
    return true;
  }


  @Override
  public void teardown() {
    guiController.interrupt();
  }


  @Override
  public boolean init() {
    // was already done in the constructor
    return false;
  }


  @Override
  public void waitUntilInitIsFinished() {
    // nothing to do here
  }
}
