/*
 * Robotic arm API backed by the GUI simulation with philosophers mode switched on. Each call is
 * forwarded to one CaDSRoboticArmGuiController owned by the instance. The four percentage setters
 * reject values outside 0 to 100 before forwarding, and the getters read straight from the
 * controller. The workplace synchronisation methods map one-to-one onto controller setters. The
 * constructor starts the simulation, so init and waitUntilInitIsFinished do no work, and teardown
 * interrupts the controller.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;

/**
 * implements the Robotic Arm API on a simulation which also shows
 * the state of the philosophers' workplaces.
 *
 */
public class CaDSRoboticArmPhilosopherSimulation implements ICaDSRoboticArm, ICadsWorkplaceSynchronisation {

  /**
   * Created once per instance and used by every method; all arm and workplace calls go through it.
   */
  private final CaDSRoboticArmGuiController guiController = new CaDSRoboticArmGuiController();
  private final CaDSRoboticArmSimulationPosition position;
  private final ICaDSWorkplacePhilosopherFeedbackHandler feedbackHandler;
    
    /**
     * The given feedback handler is what the simulation calls to report arm and workplace events.
     * activatePhilosophersMode is called only after startGuiAndMovementSimulation has been given
     * the same position and handler.
     */
    public CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition position, ICaDSWorkplacePhilosopherFeedbackHandler feedbackHandler) {
        // activate the simulation here, so that also by directly creating this
        // instances the simulation is started.
        
        guiController.startGuiAndMovementSimulation(position, feedbackHandler);
        guiController.activatePhilosophersMode();
        this.position = position;
        this.feedbackHandler = feedbackHandler;
    }
    
    
  @Override
  public void setUpDownPercentageTo(int percent) {
    // Bounds are inclusive: 0 and 100 reach the controller, while -1 or 101 throw before the
    // controller is called. The same check guards the other three setters.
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
    // heartbeat does not look at the controller, so it keeps returning true after this call.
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

  @Override
  public void workplacesLeftNotSynchronized() {
    // Each NotSynchronized call maps to the controller's NotConnected setter for that side. Left
    // has places 1 and 2, mid has place 1 and right has places 0 and 1, each with its own Used and
    // NotUsed setter below.
    guiController.setLeftPlacesNotConnected();
  }

  @Override
  public void workplacesMidNotSynchronized() {
    guiController.setMidPlaceNotConnected();
  }

  @Override
  public void workplacesRightNotSynchronized() {
    guiController.setRightPlacesNotConnected();
  }

  @Override
  public void workplaceLeft1Used() {
    guiController.setLeftPlace1Used();
  }

  @Override
  public void workplaceLeft1NotUsed() {
    guiController.setLeftPlace1NotUsed();
  }

  @Override
  public void workplaceLeft2Used() {
    guiController.setLeftPlace2Used();
  }

  @Override
  public void workplaceLeft2NotUsed() {
    guiController.setLeftPlace2NotUsed();
  }

  @Override
  public void workplaceMid1Used() {
    guiController.setMidPlace1Used();
  }

  @Override
  public void workplaceMid1NotUsed() {
    guiController.setMidPlace1NotUsed();
  }

  @Override
  public void workplaceRight1Used() {
    guiController.setRightPlace1Used();
  }

  @Override
  public void workplaceRight1NotUsed() {
    guiController.setRightPlace1NotUsed();
  }

  @Override
  public void workplaceRight0Used() {
    guiController.setRightPlace0Used();
  }

  @Override
  public void workplaceRight0NotUsed() {
    guiController.setRightPlace0NotUsed();
  }
}
