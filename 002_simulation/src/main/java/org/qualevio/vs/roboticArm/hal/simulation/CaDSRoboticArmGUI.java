/*
 * startGUI builds the single window on the event thread and publishes it in a static volatile
 * field, which getGUI reads and teardown clears. Each Motor and Place keeps its value under its
 * own lock and posts the matching Swing update with invokeLater. Callers on any thread therefore
 * change the state at once, while the display follows on the event thread. The gripper's carrying
 * flag is guarded by the window's own monitor. The pick-up and put-down checks hold that monitor
 * too, so testing a place and moving the fork happen as one step. The arm panel starts on the
 * north side and setPosition can move it; the workplaces panel stays hidden until
 * setWorkplacesVisible.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Window of the simulated arm. It keeps the arm's state: the four motor positions, what the
 * gripper carries and the philosophers' workplaces, and shows each change. The state may be read
 * and changed from any thread; the window itself is only touched on the event thread.
 */
public class CaDSRoboticArmGUI extends JFrame {

    /**
     * generated serialVersionUID, due to java.io.serializable
     */
    private static final long serialVersionUID = 1L;

    /**
     * The window built by startGUI, null before and after teardown.
     */
    private static volatile CaDSRoboticArmGUI gui = null;

    /**
     * Must be declared before the motor fields, because field initializers run in textual order
     * and each Motor constructor adds its bar here. The four bars therefore come first and the
     * gripper label, added in the constructor, comes last.
     */
    private final JPanel armPanel = new JPanel(new GridLayout(0, 1));
    /**
     * Must precede the Place fields for the same reason. The eight places fill this three-column
     * grid row by row in declaration order, with 10-pixel gaps.
     */
    private final JPanel workplacesPanel = new JPanel(new GridLayout(0, 3, 10, 10));

    private final Motor upDown = new Motor("Up/Down");
    private final Motor leftRight = new Motor("Left/Right");
    private final Motor backForth = new Motor("Back/Forth");
    private final Motor openClose = new Motor("Open/Close");
    private final JLabel gripperLabel = new JLabel();
    /**
     * Read and written only under the window's monitor, or during construction.
     */
    private boolean carrying = false;

    private final Place ownPlace0 = new Place("Own place 0");
    private final Place ownPlace1 = new Place("Own place 1");
    private final Place ownPlace2 = new Place("Own place 2");
    private final Place leftPlace1 = new Place("Left place 1");
    private final Place leftPlace2 = new Place("Left place 2");
    private final Place midPlace1 = new Place("Mid place 1");
    private final Place rightPlace0 = new Place("Right place 0");
    private final Place rightPlace1 = new Place("Right place 1");

    private CaDSRoboticArmGUI() {
        setTitle("CaDS Robotic Arm Simulation");
        // Closing the simulation window ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(100, 100, 640, 420);
        armPanel.add(gripperLabel);
        // Sets the initial "Gripper: empty" text; without it the label would stay blank until the
        // first fork move.
        showGripper();
        // The workplaces only belong to philosophers mode.
        workplacesPanel.setVisible(false);
        workplacesPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(armPanel, BorderLayout.NORTH);
        getContentPane().add(workplacesPanel, BorderLayout.CENTER);
    }

    /**
     * Builds and shows the window on the event thread and returns once it is reachable through
     * getGUI.
     */
    public static void startGUI(String[] args) {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Built on the event thread, as Swing components must be.
                    CaDSRoboticArmGUI window = new CaDSRoboticArmGUI();
                    window.setVisible(true);
                    // Published only after setVisible, so a non-null getGUI refers to a window
                    // that has been made visible. Because invokeAndWait blocks, startGUI returns
                    // after this assignment.
                    gui = window;
                }
            });
        } catch (InterruptedException | InvocationTargetException e) {
            // On interruption or a failure while building, the trace is printed and gui keeps its
            // previous value.
            e.printStackTrace();
        }
    }

    public static CaDSRoboticArmGUI getGUI() {
        return gui;
    }

    /**
     * Closes the window; once it is gone, a further call does nothing.
     */
    public static void teardown() {
        // Reading and clearing the field before disposing means a second teardown finds null and
        // does nothing.
        CaDSRoboticArmGUI window = gui;
        gui = null;
        if (window != null) {
            // Dispose is posted, so the window may still be displayable when teardown returns.
            EventQueue.invokeLater(window::dispose);
        }
    }

    public void setPosition(CaDSRoboticArmSimulationPosition position) {
        // The switch expression over the enum must cover every constant, and none maps to CENTER,
        // so the arm panel never takes the workplaces panel's place.
        String side = switch (position) {
            case NORTH -> BorderLayout.NORTH;
            case EAST -> BorderLayout.EAST;
            case SOUTH -> BorderLayout.SOUTH;
            case WEST -> BorderLayout.WEST;
        };
        EventQueue.invokeLater(() -> {
            // Adding the panel again moves it to the new side; revalidate makes the layout run
            // again.
            getContentPane().add(armPanel, side);
            getContentPane().revalidate();
        });
    }

    public void setWorkplacesVisible() {
        EventQueue.invokeLater(() -> workplacesPanel.setVisible(true));
    }

// ------------------------------- MOTORS -------------------------------------------------------------------------------------------------------

    public int getUpDownStatus() {
        // Read under the motor's own lock, so it may differ from what the bar shows until the
        // event thread catches up.
        return upDown.getPercentage();
    }

    public int getLeftRightStatus() {
        return leftRight.getPercentage();
    }

    public int getBackForthStatus() {
        return backForth.getPercentage();
    }

    public int getOpenCloseStatus() {
        return openClose.getPercentage();
    }

    public void doStepUp() {
        // Each step moves one percent; at a bound the clamp in Motor.step keeps the value, so
        // stepping up at 100 stays at 100.
        upDown.step(1);
    }

    public void doStepDown() {
        upDown.step(-1);
    }

    public void doStepRight() {
        leftRight.step(1);
    }

    public void doStepLeft() {
        leftRight.step(-1);
    }

    public void doStepForth() {
        backForth.step(1);
    }

    public void doStepBack() {
        backForth.step(-1);
    }

    public void doStepOpen() {
        openClose.step(1);
    }

    public void doStepClose() {
        openClose.step(-1);
    }

// ------------------------------- GRIPPER ------------------------------------------------------------------------------------------------------

    public synchronized boolean isGripperCarrying() {
        // Synchronized on the window, like every other access to carrying.
        return carrying;
    }

    public synchronized void gripperCarries() {
        carrying = true;
        // showGripper runs while the lock is still held, so the text it builds matches the flag
        // just set.
        showGripper();
    }

    public synchronized void gripperNotCarries() {
        carrying = false;
        showGripper();
    }

    private void showGripper() {
        // The text is built here rather than inside the posted task, so the label shows the state
        // at this change even if carrying changes again before the event thread runs.
        String text = carrying ? "Gripper: carrying a fork" : "Gripper: empty";
        EventQueue.invokeLater(() -> gripperLabel.setText(text));
    }

// ------------------------------- OWN WORKPLACES -----------------------------------------------------------------------------------------------

    public boolean isOwnPlace0Used() {
        // Place methods lock only the place, not the window.
        return ownPlace0.isUsed();
    }

    public void setOwnPlace0Used() {
        ownPlace0.setUsed(true);
    }

    public void setOwnPlace0NotUsed() {
        ownPlace0.setUsed(false);
    }

    public boolean checkAndPickUpWorkplace0() {
        // Example: own place 0 holds the fork and the gripper is empty, so the place becomes free,
        // the gripper carries it and the result is true. In every other case this returns false
        // and changes nothing.
        return checkAndPickUp(ownPlace0);
    }

    public boolean checkAndPutDownWorkplace0() {
        return checkAndPutDown(ownPlace0);
    }

    public boolean isOwnPlace1Used() {
        return ownPlace1.isUsed();
    }

    public void setOwnPlace1Used() {
        ownPlace1.setUsed(true);
    }

    public void setOwnPlace1NotUsed() {
        ownPlace1.setUsed(false);
    }

    public boolean checkAndPickUpWorkplace1() {
        return checkAndPickUp(ownPlace1);
    }

    public boolean checkAndPutDownWorkplace1() {
        return checkAndPutDown(ownPlace1);
    }

    public boolean isOwnPlace2Used() {
        return ownPlace2.isUsed();
    }

    public void setOwnPlace2Used() {
        ownPlace2.setUsed(true);
    }

    public void setOwnPlace2NotUsed() {
        ownPlace2.setUsed(false);
    }

    public boolean checkAndPickUpWorkplace2() {
        return checkAndPickUp(ownPlace2);
    }

    public boolean checkAndPutDownWorkplace2() {
        return checkAndPutDown(ownPlace2);
    }

    /**
     * The fork is taken only from a used place while the gripper is empty.
     */
    private synchronized boolean checkAndPickUp(Place place) {
        // Holding the window's monitor keeps another thread from picking up or putting down
        // between this check and the changes below.
        if (!place.isUsed() || carrying) {
            return false;
        }
        place.setUsed(false);
        // Reentrant on the monitor already held, so this does not block.
        gripperCarries();
        return true;
    }

    /**
     * The fork is put only onto a free place while the gripper carries it.
     */
    private synchronized boolean checkAndPutDown(Place place) {
        // Mirror of the pick-up check: a used place or an empty gripper refuses the put-down.
        if (place.isUsed() || !carrying) {
            return false;
        }
        place.setUsed(true);
        gripperNotCarries();
        return true;
    }

// ------------------------------- LEFT / MID / RIGHT WORKPLACES -------------------------------------------------------------------------------

    public void setLeftPlacesNotConnected() {
        // Changes only the labels; the places' used flags are kept, and a later setUsed overwrites
        // the text.
        leftPlace1.setNotConnected();
        leftPlace2.setNotConnected();
    }

    public void setLeftPlace1Used() {
        leftPlace1.setUsed(true);
    }

    public void setLeftPlace1NotUsed() {
        leftPlace1.setUsed(false);
    }

    public void setLeftPlace2Used() {
        leftPlace2.setUsed(true);
    }

    public void setLeftPlace2NotUsed() {
        leftPlace2.setUsed(false);
    }

    public void setMidPlaceNotConnected() {
        // Like the left side, this leaves the mid place's used flag as it was.
        midPlace1.setNotConnected();
    }

    public void setMidPlace1Used() {
        midPlace1.setUsed(true);
    }

    public void setMidPlace1NotUsed() {
        midPlace1.setUsed(false);
    }

    public void setRightPlacesNotConnected() {
        rightPlace0.setNotConnected();
        rightPlace1.setNotConnected();
    }

    public void setRightPlace0Used() {
        rightPlace0.setUsed(true);
    }

    public void setRightPlace0NotUsed() {
        rightPlace0.setUsed(false);
    }

    public void setRightPlace1Used() {
        rightPlace1.setUsed(true);
    }

    public void setRightPlace1NotUsed() {
        rightPlace1.setUsed(false);
    }

    /**
     * One motor: its position from 0 to 100, shown on a bar on the arm's side of the window.
     */
    private final class Motor {
        /**
         * A JProgressBar's default range is 0 to 100, matching the motor's percentage range.
         */
        private final JProgressBar bar = new JProgressBar();
        private int percentage = 0;

        Motor(String name) {
            bar.setStringPainted(true);
            bar.setBorder(BorderFactory.createTitledBorder(name));
            // As an inner class, each Motor adds its bar to the enclosing window's arm panel while
            // that window's fields are being initialized.
            armPanel.add(bar);
        }

        synchronized int getPercentage() {
            return percentage;
        }

        /**
         * Moves by the given percent, kept within 0 to 100.
         */
        synchronized void step(int percent) {
            // Example: at 100, step(1) gives min(100, 101), which is 100; at 0, step(-1) gives
            // max(0, -1), which is 0.
            percentage = Math.max(0, Math.min(100, percentage + percent));
            // Copied into a local so the posted update shows this step's value, not one set by a
            // later step.
            int shown = percentage;
            EventQueue.invokeLater(() -> bar.setValue(shown));
        }
    }

    /**
     * One workplace: whether a fork lies on it, shown as a label; a neighbour's place may also be
     * shown as not connected.
     */
    private final class Place {
        private final JLabel label = new JLabel();
        private final String name;
        private boolean used = false;

        Place(String name) {
            this.name = name;
            workplacesPanel.add(label);
            // Each place starts free, shown as "<name>: free".
            show("free");
        }

        synchronized boolean isUsed() {
            return used;
        }

        synchronized void setUsed(boolean used) {
            this.used = used;
            // Sets the flag and the text together under the place's lock.
            show(used ? "fork" : "free");
        }

        synchronized void setNotConnected() {
            // The used flag is left as it was.
            show("not connected");
        }

        private void show(String state) {
            // The text always reads "<name>: <state>", which the tests split at that prefix.
            EventQueue.invokeLater(() -> label.setText(name + ": " + state));
        }
    }
}
