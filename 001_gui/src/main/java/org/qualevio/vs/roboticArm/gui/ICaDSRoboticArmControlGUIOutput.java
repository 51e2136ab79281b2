/*
 * Receives what the user does in the window: update gets the chosen robot's id, and the four
 * percentage methods get a slider's value, from 0 to 100, when the mouse is released.
 */
package org.qualevio.vs.roboticArm.gui;

public interface ICaDSRoboticArmControlGUIOutput {

	public void update(String serviceId);
	public void newUpDownPercentage(int percentage);
	public void newLeftRightPercentage(int percentage);
	public void newBackForthPercentage(int percentage);
	public void newGripperPercentage(int percentage);
	
}
