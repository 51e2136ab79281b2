package org.qualevio.vs.roboticArm.gui;

/**
 * Refresh thread: once every refresh period it shows the refresh source's current values on the
 * four progress bars, until it is interrupted.
 */
public class CaDSRoboticArmControlGUIRefreshHelper extends Thread {

	private final int refreshRateInMilliSeconds;
	private final ICaDSRoboticArmControlGUIManipulator manipulator;
	private final ICaDSRoboticArmControlGUIRefresh feedback;

	public CaDSRoboticArmControlGUIRefreshHelper(int refreshRateInMilliSeconds, ICaDSRoboticArmControlGUIManipulator manipulator, ICaDSRoboticArmControlGUIRefresh feedback){
		this.refreshRateInMilliSeconds = refreshRateInMilliSeconds;
		this.manipulator = manipulator;
		this.feedback = feedback;
	}

	@Override
	public void run() {
		try{
			while(!isInterrupted()){
				manipulator.setUpDownProgressbar(feedback.getCurrentUpDownPercentage());
				manipulator.setLeftRightProgressbar(feedback.getCurrentLeftRightPercentage());
				manipulator.setBackForthProgressbar(feedback.getCurrentBackForthPercentage());
				manipulator.setOpenCloseProgressbar(feedback.getCurrentGripperPercentage());
				Thread.sleep(refreshRateInMilliSeconds);
			}
		}catch(InterruptedException e){
			// stopGUIRefresh interrupted the sleep: the refresh ends here.
		}
	}
}
