/*
 * Lists the calls the rest of the program makes into the window: keeping the robot list current,
 * choosing a robot with or without new slider positions, running a periodic refresh, feeding
 * current positions to the progress bars, and closing the window.
 */
package org.qualevio.vs.roboticArm.gui;

public interface ICaDSRoboticArmControlGUIManipulator {

	public void addRoboticArmService(String service);
	public void removeRoboticArmService(String service);
	public void setChoosenRoboticArmService(String serviceId);
	/**
	 * Selects the robot and also sets the four sliders to the given values for display.
	 */
	public void setChoosenRoboticArmService(String serviceId, int newLeftRightValue, int newUpDownValue, int newBackForthValue, int newGripperValue);
	/**
	 * The implementation in this package starts the refresh only for rates of 100 or more.
	 */
	public void startGUIRefresh(int refreshRateInMilliSeconds);
	public void stopGUIRefresh();
	/**
	 * Feeds the gripper's current value to its progress bar.
	 */
	public void setOpenCloseProgressbar(int newValue);
	public void setBackForthProgressbar(int newValue);
	public void setUpDownProgressbar(int newValue);
	public void setLeftRightProgressbar(int newValue);
	public void teardown();
}
