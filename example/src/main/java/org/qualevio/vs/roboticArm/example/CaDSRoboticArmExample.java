/*
 * Wires the control window straight to a philosopher simulation in the same process, with no
 * remote calls in between. The output callbacks forward each chosen percentage to the arm's
 * setters, and the refresh callbacks read the arm's getters back. One service name is added and
 * selected, and refreshing is then started with the argument 100.
 */
package org.qualevio.vs.roboticArm.example;

import org.qualevio.vs.roboticArm.gui.CaDSRoboticArmControlGUI;
import org.qualevio.vs.roboticArm.gui.ICaDSRoboticArmControlGUIOutput;
import org.qualevio.vs.roboticArm.gui.ICaDSRoboticArmControlGUIRefresh;
import org.qualevio.vs.roboticArm.hal.simulation.CaDSPhilosopherFeedbackPrint;
import org.qualevio.vs.roboticArm.hal.simulation.CaDSRoboticArmPhilosopherSimulation;
import org.qualevio.vs.roboticArm.hal.simulation.CaDSRoboticArmSimulationPosition;

/**
 * Example of the caller's part: the remote-control window drives the philosopher simulation, and
 * its progress bars show where the simulated arm is.
 */
public class CaDSRoboticArmExample {

	public static void main(String[] args) {
		CaDSRoboticArmPhilosopherSimulation arm = new CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition.NORTH, new CaDSPhilosopherFeedbackPrint());

		ICaDSRoboticArmControlGUIOutput output = new ICaDSRoboticArmControlGUIOutput() {
			// Left empty because the window only ever has the one service added below.
			public void update(String serviceId) {
				// one robot only: nothing to switch
			}
			public void newUpDownPercentage(int percentage) {
				arm.setUpDownPercentageTo(percentage);
			}
			public void newLeftRightPercentage(int percentage) {
				arm.setLeftRightPercentageTo(percentage);
			}
			public void newBackForthPercentage(int percentage) {
				arm.setBackForthPercentageTo(percentage);
			}
			public void newGripperPercentage(int percentage) {
				// The gripper is driven through the arm's open/close percentage, and the getter
				// below reads the same value.
				arm.setOpenClosePercentageTo(percentage);
			}
		};
		ICaDSRoboticArmControlGUIRefresh refresh = new ICaDSRoboticArmControlGUIRefresh() {
			public int getCurrentUpDownPercentage() {
				return arm.getUpDownPercentage();
			}
			public int getCurrentLeftRightPercentage() {
				return arm.getLeftRightPercentage();
			}
			public int getCurrentBackForthPercentage() {
				return arm.getBackForthPercentage();
			}
			public int getCurrentGripperPercentage() {
				return arm.getOpenClosePercentage();
			}
		};

		CaDSRoboticArmControlGUI gui = new CaDSRoboticArmControlGUI(output, refresh);
		gui.addRoboticArmService("simulation");
		gui.setChoosenRoboticArmService("simulation");
		gui.startGUIRefresh(100);
	}
}
