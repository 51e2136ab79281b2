/*
 * Tests the remote-control window through its public methods and by reading its Swing components.
 * A recording output collects every call the window passes on, and a refresh source returns
 * whatever the volatile array current holds, so a test changes the arm's reported state by
 * swapping in a new array. Component lookups first drain the event queue so that work the window
 * posted there is visible. Effects that come later, such as those of the refresh thread, are
 * polled with await, which fails after five seconds. After each test, closeWindows stops any
 * refresh and disposes all frames.
 */
package org.qualevio.vs.roboticArm.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CaDSRoboticArmControlGUITest {

	/**
	 * What the window passed on to the output.
	 */
	private final List<String> calls = new CopyOnWriteArrayList<>();
	/**
	 * The refresh source's values: up/down, left/right, back/forth, gripper.
	 */
	private volatile int[] current = {0, 0, 0, 0};

	/**
	 * Each call is recorded as a string such as "upDown 11", so a test can compare the whole
	 * ordered list at once.
	 */
	private final ICaDSRoboticArmControlGUIOutput output = new ICaDSRoboticArmControlGUIOutput() {
		public void update(String serviceId) { calls.add("update " + serviceId); }
		public void newUpDownPercentage(int percentage) { calls.add("upDown " + percentage); }
		public void newLeftRightPercentage(int percentage) { calls.add("leftRight " + percentage); }
		public void newBackForthPercentage(int percentage) { calls.add("backForth " + percentage); }
		public void newGripperPercentage(int percentage) { calls.add("gripper " + percentage); }
	};
	/**
	 * Each getter reads current when it is called; because tests replace the volatile array
	 * instead of changing its cells, the refresh thread sees the new set of four values.
	 */
	private final ICaDSRoboticArmControlGUIRefresh refresh = new ICaDSRoboticArmControlGUIRefresh() {
		public int getCurrentUpDownPercentage() { return current[0]; }
		public int getCurrentLeftRightPercentage() { return current[1]; }
		public int getCurrentBackForthPercentage() { return current[2]; }
		public int getCurrentGripperPercentage() { return current[3]; }
	};
	private CaDSRoboticArmControlGUI gui;

	@AfterEach
	void closeWindows() {
		if (gui != null) {
			// Stops a refresh thread the test may have started, so it does not keep running into
			// the next test.
			gui.stopGUIRefresh();
		}
		// Disposes every frame, including the one main opened, since that test keeps no gui
		// reference to stop.
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	@Test
	void mainOpensTheRemoteControlWindow() throws Exception {
		CaDSRobotControlGUISwing.main(new String[0]);
		// main shows the window without waiting for it, so the test polls until some frame is
		// showing.
		await(() -> Arrays.stream(Frame.getFrames()).anyMatch(Frame::isShowing));

		assertEquals("CaDS Robotic Arm Remote Control", window().getTitle());
		assertEquals(4, find(JSlider.class).size());
		assertEquals(4, find(JProgressBar.class).size());
		assertEquals(1, find(JComboBox.class).size());
		Icon logo = find(JLabel.class).stream().filter(label -> label.getIcon() != null).findFirst().get().getIcon();
		assertEquals(300, logo.getIconWidth());
	}

	@Test
	void addingAndRemovingServicesChangesTheSelector() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		gui.addRoboticArmService("robot1");
		gui.addRoboticArmService("robot2");
		gui.addRoboticArmService("robot3");
		gui.removeRoboticArmService("robot2");

		// Only the first added service produces an update call. After robot2 is removed, the
		// selector holds robot1 and robot3, so index 1 is robot3.
		assertEquals(List.of("update robot1"), calls);
		JComboBox<?> selector = find(JComboBox.class).get(0);
		assertEquals(2, selector.getItemCount());
		assertEquals("robot3", selector.getItemAt(1));
	}

	@Test
	void choosingAServiceSelectsItAndMovesTheSliders() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		gui.addRoboticArmService("robot1");
		gui.addRoboticArmService("robot2");
		gui.setChoosenRoboticArmService("robot2");
		gui.setChoosenRoboticArmService("unknown");
		gui.setChoosenRoboticArmService("robot2", 10, 20, 30, 40);

		// The first add selects robot1, choosing robot2 updates robot2, the unknown name leads to
		// an update for robot1, and the five-argument call updates robot2 again. The slider values
		// below show its arguments are left/right 10, up/down 20, back/forth 30, gripper 40.
		assertEquals(List.of("update robot1", "update robot2", "update robot1", "update robot2"), calls);
		assertEquals("robot2", find(JComboBox.class).get(0).getSelectedItem());
		// sliders in window order: up/down, back/forth, left/right, gripper
		assertEquals(List.of(20, 30, 10, 40), find(JSlider.class).stream().map(JSlider::getValue).toList());
	}

	@Test
	void releasingASliderSendsItsValue() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		List<JSlider> sliders = find(JSlider.class);
		// Values 11, 22, 33 and 44 go to the sliders in window order, so the recorded list shows
		// which output method each slider reaches.
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < sliders.size(); i++) {
				JSlider slider = sliders.get(i);
				slider.setValue(11 * (i + 1));
				// Exactly four calls are expected, so setValue alone sends nothing; only the mouse
				// release passes the value on.
				slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false));
			}
		});

		assertEquals(List.of("upDown 11", "backForth 22", "leftRight 33", "gripper 44"), calls);
	}

	@Test
	void progressBarSettersShowTheValues() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		gui.setUpDownProgressbar(11);
		gui.setLeftRightProgressbar(22);
		gui.setBackForthProgressbar(33);
		gui.setOpenCloseProgressbar(44);

		// bars in window order: up/down, back/forth, left/right, gripper
		assertEquals(List.of(11, 33, 22, 44), bars());
	}

	@Test
	void refreshShowsTheSourceValuesUntilStopped() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		current = new int[] {1, 2, 3, 4};
		gui.startGUIRefresh(100);
		// The bars run in window order, not getter order: up/down 1, back/forth 3, left/right 2,
		// gripper 4.
		await(() -> bars().equals(List.of(1, 3, 2, 4)));
		current = new int[] {5, 6, 7, 8};
		await(() -> bars().equals(List.of(5, 7, 6, 8)));

		gui.stopGUIRefresh();
		current = new int[] {9, 9, 9, 9};
		// 400 ms spans four refresh periods of 100 ms, so a refresh still running would have shown
		// the 9s.
		Thread.sleep(400);
		assertEquals(List.of(5, 7, 6, 8), bars());

		// A refresh must start again after it was stopped.
		gui.startGUIRefresh(100);
		await(() -> bars().equals(List.of(9, 9, 9, 9)));
	}

	@Test
	void refreshRateUnder100IsRefused() throws Exception {
		gui = new CaDSRoboticArmControlGUI(output, refresh);
		current = new int[] {1, 2, 3, 4};
		// At 99 ms the bars keep their initial zeros, even though the source reports 1 to 4.
		gui.startGUIRefresh(99);
		Thread.sleep(400);

		assertEquals(List.of(0, 0, 0, 0), bars());
	}

	private List<Integer> bars() {
		return find(JProgressBar.class).stream().map(JProgressBar::getValue).toList();
	}

	private static JFrame window() {
		// Disposed frames still appear in getFrames but are no longer displayable, so this skips
		// windows left over from earlier tests.
		return (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).findFirst().get();
	}

	/**
	 * The window's components of one type, in the order they were added, once the event thread
	 * has shown all that was posted to it.
	 */
	private static <T extends Component> List<T> find(Class<T> type) {
		try {
			// The empty task runs only after everything posted before it, so the components show
			// the window's latest changes.
			EventQueue.invokeAndWait(() -> {});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// Only the content pane's direct children are searched.
		return Arrays.stream(window().getContentPane().getComponents()).filter(type::isInstance).map(type::cast).toList();
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Checks every 50 ms and fails once 5000 ms have passed without the condition holding.
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(50)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
		}
	}
}
