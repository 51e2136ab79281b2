package org.qualevio.vs.roboticArm.gui;

/**
 * Refresh source handed in by the program: the arm's current percentages, read for the four
 * progress bars.
 */
public interface ICaDSRoboticArmControlGUIRefresh {

	public int getCurrentUpDownPercentage();
	public int getCurrentLeftRightPercentage();
	public int getCurrentBackForthPercentage();
	public int getCurrentGripperPercentage();
}
