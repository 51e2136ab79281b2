/*
 * Acts as the facade other code uses to drive the window. Construction builds and shows the Swing
 * frame wired to the given output, and each interface method forwards to a package-private method
 * of that frame. The feedback object is used only by the refresh thread, which startGUIRefresh
 * creates and stopGUIRefresh interrupts and forgets. Those two methods are synchronized on this
 * object, so start and stop see a consistent thread reference.
 */
package org.qualevio.vs.roboticArm.gui;

import javax.swing.JFrame;

public class CaDSRoboticArmControlGUI implements ICaDSRoboticArmControlGUIManipulator {

	private CaDSRobotControlGUISwing gui;
	
	private Thread refreshThread;
	private final ICaDSRoboticArmControlGUIOutput control;
	private final ICaDSRoboticArmControlGUIRefresh feedback;
	
	/**
	 * The output goes into the frame's static field, so creating a second instance redirects the
	 * first window's listeners too.
	 */
	public CaDSRoboticArmControlGUI(ICaDSRoboticArmControlGUIOutput control, ICaDSRoboticArmControlGUIRefresh feedback){
		this.control = control;
		this.feedback = feedback;
		refreshThread =null;
		gui = new CaDSRobotControlGUISwing(this.control);
		// With EXIT_ON_CLOSE, closing the window ends the whole JVM, not just this frame.
		gui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     	gui.setVisible(true);
        
	}
	
	@Override
	public synchronized void startGUIRefresh(int refreshRateInMilliSeconds) {
		// Only a rate of at least 100 starts a thread, and only if none is running. A rate of 50
		// is rejected, and a second call with 500 while a thread runs prints the same message. The
		// thread is a daemon, so it does not keep the JVM alive on its own.
		if(refreshRateInMilliSeconds > 99 && this.refreshThread == null){
			refreshThread = new CaDSRoboticArmControlGUIRefreshHelper(refreshRateInMilliSeconds, this, this.feedback);
			refreshThread.setDaemon(true);
			refreshThread.setName("CaDSRobotGUISwing_RefreshThread");
			refreshThread.start();
		}else{
			System.out.println("GUI refresh time is not provided! Must be 100 or higher. Is= "+refreshRateInMilliSeconds);
		}
		
	}
	
	@Override
	public synchronized void stopGUIRefresh(){
		// Clearing the reference lets a later startGUIRefresh create a new thread. Whether the old
		// thread actually stops depends on how it handles the interrupt.
		if(this.refreshThread != null){
			this.refreshThread.interrupt();
			this.refreshThread = null;
		}
	}

	@Override
	public void addRoboticArmService(String service) {
		this.gui.addService(service);
	}

	@Override
	public void removeRoboticArmService(String service) {
		this.gui.removeService(service);
	}

	@Override
	public void setChoosenRoboticArmService(String service) {
		// Keeps the current slider positions and only changes the chosen robot.
		this.gui.setChoosenService(service);
	}

	@Override
	public void setChoosenRoboticArmService(String serviceId, int newLeftRightValue, int newUpDownValue, int newBackForthValue, int newGripperValue) {
		this.gui.setChoosenService(serviceId, newLeftRightValue, newUpDownValue, newBackForthValue, newGripperValue);
		
	}

	@Override
	public void setOpenCloseProgressbar(int newValue) {
		this.gui.setGripperProgressbar(newValue);
		
	}

	@Override
	public void setBackForthProgressbar(int newValue) {
		this.gui.setBackForthProgressbar(newValue);
		
	}

	@Override
	public void setUpDownProgressbar(int newValue) {
		this.gui.setUpDownProgressbar(newValue);
		
	}

	@Override
	public void setLeftRightProgressbar(int newValue) {
		this.gui.setLeftRightProgressbar(newValue);
		
	}

	@Override
	public void teardown() {
		this.gui.teardown();
		
	}
	

}
