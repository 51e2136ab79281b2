/*
 * Tests the simulated arm and the philosopher simulation through ICaDSRoboticArm and the window
 * they share. Motion is observed only by polling the getters or by reading the window's labels. A
 * dynamic proxy records each philosopher feedback call's method name in events before passing the
 * call to the real handler. Each test builds a new simulation, which opens the window reachable
 * through getGUI, and closeWindow tears the arm down afterwards. Waits poll every 50 ms for up to
 * 15 seconds.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;

class CaDSRoboticArmSimulationTest {

    /**
     * The feedback handler's calls, in order.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set by every test, so closeWindow can tear down whichever simulation the test built last.
     */
    private ICaDSRoboticArm arm;

    @AfterEach
    void closeWindow() {
        // Runs even when a test already tore the arm down itself.
        arm.teardown();
    }

    @Test
    void simulationMovesEachMotorToItsTarget() throws Exception {
        arm = new CaDSRoboticArmSimulation();
        CaDSRoboticArmGUI window = CaDSRoboticArmGUI.getGUI();
        // Constructing the simulation is enough to open and show the window.
        assertTrue(window.isShowing());
        assertTrue(arm.heartbeat());

        moveTo(7, 9, 5);
        arm.setOpenClosePercentageTo(6);
        // The motors reach their targets later, so the test polls until all four report their
        // values.
        await(() -> arm.getUpDownPercentage() == 7 && arm.getLeftRightPercentage() == 9 && arm.getBackForthPercentage() == 5 && arm.getOpenClosePercentage() == 6);

        arm.teardown();
        assertNull(CaDSRoboticArmGUI.getGUI());
        // The dispose is posted to the event thread, so the test waits for the window to stop
        // being displayable.
        await(() -> !window.isDisplayable());
    }

    @Test
    void percentagesOutsideZeroToHundredAreRefused() {
        arm = new CaDSRoboticArmSimulation();
        assertRefusesOutOfRange();
        arm.teardown();
        // The same range check runs against the philosopher simulation, after the first window has
        // been torn down.
        arm = new CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition.WEST, new CaDSPhilosopherFeedbackDummy());
        assertRefusesOutOfRange();
    }

    private void assertRefusesOutOfRange() {
        for (IntConsumer setter : List.<IntConsumer>of(arm::setUpDownPercentageTo, arm::setLeftRightPercentageTo, arm::setBackForthPercentageTo, arm::setOpenClosePercentageTo)) {
            // -1 and 101 lie just outside 0 to 100, and each setter must throw for both.
            assertThrows(UnsupportedOperationException.class, () -> setter.accept(-1));
            assertThrows(UnsupportedOperationException.class, () -> setter.accept(101));
        }
    }

    @Test
    void philosopherPicksUpAndPutsDownTheForkAtOwnPlaces() throws Exception {
        arm = new CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition.NORTH, recording(new CaDSPhilosopherFeedbackPrint()));
        // At the start, own place 1 holds the fork.
        assertEquals("fork", shown("Own place 1"));

        // At up/down 25, back/forth 40, left/right 50 is own place 1: reaching it gives three
        // events, ending with the fork taken from it.
        moveTo(25, 50, 40);
        await(() -> events.size() == 3);
        // Lowering up/down to 20 leaves the place, which is the fourth event.
        moveTo(20, 50, 40);
        await(() -> events.size() == 4);
        // Left/right 100 is own place 0; opening the gripper there puts the fork down, which
        // brings the count to seven.
        moveTo(25, 100, 40);
        arm.setOpenClosePercentageTo(100);
        // The count is awaited rather than the content, because events arrive from the
        // simulation's thread.
        await(() -> events.size() == 7);

        assertEquals(List.of("workplaceOwn1Accessible", "roboticArmNowCarrying", "workplaceOwn1NotUsed", "workplaceOwn1NotAccessible",
                "workplaceOwn0Accessible", "roboticArmNowNotCarrying", "workplaceOwn0Used"), events);
        assertEquals("free", shown("Own place 1"));
        assertEquals("fork", shown("Own place 0"));
        assertEquals("empty", shown("Gripper"));

        // straight on to own place 2, with no rest in between
        moveTo(25, 0, 40);
        await(() -> events.size() == 9);
        // Swinging from left/right 100 to 0 leaves place 0 before place 2 becomes accessible.
        assertEquals(List.of("workplaceOwn0NotAccessible", "workplaceOwn2Accessible"), events.subList(7, 9));

        arm.teardown();
        // The simulation's thread ends some time after teardown, so the test polls the live
        // threads by name.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("PhilosophersForkSimulationThread")));
    }

    @Test
    void neighbourPlacePickUpHappensWhenTheHandlerAgrees() throws Exception {
        // The print handler agrees to the pick-up request, so the arm goes on to carry the fork.
        pickUpAtRightPlace1(new CaDSPhilosopherFeedbackPrint());
        await(() -> events.contains("roboticArmNowCarrying"));

        assertEquals(List.of("workplaceRight1Accessible", "workplaceRight1PickUp", "roboticArmNowCarrying"), events);
        assertEquals("carrying a fork", shown("Gripper"));
    }

    @Test
    void neighbourPlaceThatRefusesKeepsTheFork() throws Exception {
        // The dummy handler refuses. Because the test checks that something never happens, it
        // waits a fixed 300 ms instead of polling.
        pickUpAtRightPlace1(new CaDSPhilosopherFeedbackDummy());
        Thread.sleep(300);

        assertFalse(events.contains("roboticArmNowCarrying"));
        assertEquals("empty", shown("Gripper"));
    }

    @Test
    void synchronisationCallsChangeEachSide() throws Exception {
        // Kept as its concrete type to reach the synchronisation calls, which are not part of
        // ICaDSRoboticArm.
        CaDSRoboticArmPhilosopherSimulation philosophers = new CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition.EAST, new CaDSPhilosopherFeedbackDummy());
        arm = philosophers;
        List<String> neighbours = List.of("Left place 1", "Left place 2", "Mid place 1", "Right place 0", "Right place 1");

        // Only the mid place changes to not connected; the left and right places stay free.
        philosophers.workplacesMidNotSynchronized();
        assertEquals(List.of("free", "free", "not connected", "free", "free"), shown(neighbours));
        philosophers.workplacesLeftNotSynchronized();
        assertEquals(List.of("not connected", "not connected", "not connected", "free", "free"), shown(neighbours));
        philosophers.workplacesRightNotSynchronized();
        assertEquals(List.of("not connected", "not connected", "not connected", "not connected", "not connected"), shown(neighbours));

        // Marking a place used replaces "not connected" with "fork".
        philosophers.workplaceLeft1Used();
        philosophers.workplaceLeft2Used();
        philosophers.workplaceMid1Used();
        philosophers.workplaceRight0Used();
        philosophers.workplaceRight1Used();
        assertEquals(List.of("fork", "fork", "fork", "fork", "fork"), shown(neighbours));
        philosophers.workplaceLeft1NotUsed();
        philosophers.workplaceLeft2NotUsed();
        philosophers.workplaceMid1NotUsed();
        philosophers.workplaceRight0NotUsed();
        philosophers.workplaceRight1NotUsed();
        assertEquals(List.of("free", "free", "free", "free", "free"), shown(neighbours));
    }

    /**
     * Drives the arm, gripper closed, to right place 1 and waits for the pick-up request.
     */
    private void pickUpAtRightPlace1(ICaDSWorkplacePhilosopherFeedbackHandler handler) throws InterruptedException {
        // The positions below reach right place 1, where the simulation asks the handler whether
        // the fork may be picked up.
        arm = new CaDSRoboticArmPhilosopherSimulation(CaDSRoboticArmSimulationPosition.SOUTH, recording(handler));
        moveTo(13, 41, 71);
        await(() -> events.contains("workplaceRight1PickUp"));
    }

    private void moveTo(int upDown, int leftRight, int backForth) {
        arm.setUpDownPercentageTo(upDown);
        arm.setLeftRightPercentageTo(leftRight);
        arm.setBackForthPercentageTo(backForth);
    }

    /**
     * Passes each call on to the handler and records its name.
     */
    private ICaDSWorkplacePhilosopherFeedbackHandler recording(ICaDSWorkplacePhilosopherFeedbackHandler handler) {
        // The name is recorded before the handler runs, so events keep call order. The handler's
        // return value is passed back, so its answer still decides the pick-up.
        return (ICaDSWorkplacePhilosopherFeedbackHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICaDSWorkplacePhilosopherFeedbackHandler.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return method.invoke(handler, args);
                });
    }

    private static List<String> shown(List<String> names) throws Exception {
        List<String> states = new ArrayList<>();
        for (String name : names) {
            // Looks up each name separately, so the event queue is drained once per name.
            states.add(shown(name));
        }
        return states;
    }

    /**
     * What the window shows for a workplace or the gripper, null if it is hidden, once the event thread has shown all
     * that was posted to it.
     */
    private static String shown(String name) throws Exception {
        // The empty task makes this wait for every label update posted before it.
        EventQueue.invokeAndWait(() -> {});
        return shown(CaDSRoboticArmGUI.getGUI().getContentPane(), name + ": ");
    }

    private static String shown(Container container, String prefix) {
        for (Component component : container.getComponents()) {
            // Only showing labels count, so names in the hidden workplaces panel yield null; the
            // result is the text after "<name>: ".
            if (component instanceof JLabel label && label.isShowing() && label.getText().startsWith(prefix)) {
                return label.getText().substring(prefix.length());
            }
            // Searches nested panels depth-first and returns the first match.
            String state = component instanceof Container inner ? shown(inner, prefix) : null;
            if (state != null) {
                return state;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks every 50 ms and fails once 15000 ms have passed.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
        }
    }
}
