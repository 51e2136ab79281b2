/*
 * Simulates a four-axis robotic arm on a GUI, driven through percentage targets.
 * startGuiAndMovementSimulation starts the GUI on its own thread and polls until the GUI instance
 * exists. It then wraps each axis (up/down, left/right, back/forth, open/close) in a movement
 * descriptor and starts one MovementSimulator thread per axis, which steps the GUI toward the
 * descriptor's target and records in a shared AtomicBoolean whether the axis is at rest. Callers
 * only store targets through the set*PercentageTo methods. In philosophers mode a further daemon
 * thread reads those flags and the live positions every 100 ms; when the arm rests at one of eight
 * fixed positions it updates the GUI's workplace and gripper state and reports to the feedback
 * handler. startGuiAndMovementSimulation must run before any other method, because every other
 * method dereferences fields it assigns.
 */
package org.qualevio.vs.roboticArm.hal.simulation;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.qualevio.vs.roboticArm.logger.CaDSRoboticArmHALLogLevel;
import org.qualevio.vs.roboticArm.logger.CaDSRoboticArmHALLogger;

/**
 * This class is responsible to hide the logic of the GUI itself and should provide a convenient API for several GUI operations like interface implementations.
 * For instance: when the motors are set to move up and down, the interface implementation updates a target percentage value and this class continuously increases/decreases the GUI motor position. This controller class
 * provides an API to logically set and store logical positions of motors (e.g. the target percentage) and tracks whether these motors reached their desired states.
 */
public class CaDSRoboticArmGuiController {

    /**
     * Assigned only by the polling loop in startGuiAndMovementSimulation; it stays null until
     * CaDSRoboticArmGUI.getGUI() first returns an instance.
     */
    private CaDSRoboticArmGUI gui;
    /**
     * Each descriptor stores its axis target itself but reads the current position from the GUI on
     * every call, so the GUI is the only record of where the arm really is.
     */
    private IMotorMovement upDownMovementDescriptor;
    private IMotorMovement leftRightMovementDescriptor;
    private IMotorMovement backForthMovementDescriptor;
    private IMotorMovement openCloseMovementDescriptor;
    /**
     * The runnables are kept so that interrupt() can set their stop flags; the Thread objects
     * below are only named and started.
     */
    private MovementSimulator upDownRunnable;
    private MovementSimulator leftRightRunnable;
    private MovementSimulator backForthRunnable;
    private MovementSimulator openCloseRunnable;
    private Thread upDownThread;
    private Thread leftRightThread;
    private Thread backForthThread;
    private Thread openCloseThread;
    /**
     * Stays null until activatePhilosophersMode runs, which is why interrupt() checks it before
     * use.
     */
    private Thread philStatusThread;

    /**
     * Each flag is written by its axis's MovementSimulator thread and read by the philosophers
     * daemon thread; true means the last simulator pass found current equal to target.
     */
    private AtomicBoolean upDownReachedDestination;
    private AtomicBoolean leftRightReachedDestination;
    private AtomicBoolean backForthReachedDestination;
    private AtomicBoolean openCloseReachedDestination;

    /**
     * The inner daemon reads this outer field directly rather than taking it as a constructor
     * argument, so its callbacks run on the daemon thread, not on the caller's thread.
     */
    private ICaDSWorkplacePhilosopherFeedbackHandler workplaceFeedback;

    private GuiRunnable guiRunnable;
    private Thread guiThread;

    CaDSRoboticArmGuiController() {

    }

//  starts the GUI thread, waits for the GUI instance and then starts one movement simulation thread per motor
    void startGuiAndMovementSimulation(CaDSRoboticArmSimulationPosition position, ICaDSWorkplacePhilosopherFeedbackHandler workplaceFeedback) {
         // startGUI runs on a separate thread so that this method can go on to poll for the
         // instance it creates.
         guiRunnable = new GuiRunnable();
         guiThread = new Thread(guiRunnable);
         guiThread.setName("CaDSRoboticArmGui-Thread");
         guiThread.start();


         // Stored before the daemon in activatePhilosophersMode can exist, since that daemon reads
         // this field on every pass.
         this.workplaceFeedback = workplaceFeedback;

//      here, active waiting is used, in order to connect to the GUI instance to retrieve the GUI instance
        do {
            try {
                // Sleeping before the first check means the method waits at least 200 ms and logs
                // once even if the GUI is already up. An interrupt is only printed and the loop
                // keeps polling, so the method returns only once getGUI() yields a non-null
                // instance.
                TimeUnit.MILLISECONDS.sleep(200);
//              log the wait
                CaDSRoboticArmHALLogger.log(CaDSRoboticArmHALLogLevel.INFO, CaDSRoboticArmGuiController.class.getSimpleName(), "GUI instance is currently not accessible... waiting");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while ( (gui=CaDSRoboticArmGUI.getGUI())==null);

        // Applied before the descriptors are built, because each descriptor takes its initial
        // target from the GUI's current status; an axis whose status equals that target does not
        // move when its thread starts.
        gui.setPosition(position);



        // All flags start false, so the daemon does nothing until every simulator has completed at
        // least one pass with its axis at rest.
        upDownReachedDestination = new AtomicBoolean(false);
        leftRightReachedDestination= new AtomicBoolean(false);
        backForthReachedDestination=new AtomicBoolean(false);
        openCloseReachedDestination=new AtomicBoolean(false);

        upDownMovementDescriptor=new UpDownMovement(gui);
        leftRightMovementDescriptor=new LeftRightMovement(gui);
        backForthMovementDescriptor=new BackForthMovement(gui);
        openCloseMovementDescriptor=new OpenCloseMovement(gui);

        // Each simulator gets the same AtomicBoolean instance that activatePhilosophersMode later
        // hands to the daemon; this shared object is the only link between the two threads.
        upDownRunnable=new MovementSimulator(upDownMovementDescriptor, upDownReachedDestination);
        leftRightRunnable=new MovementSimulator(leftRightMovementDescriptor, leftRightReachedDestination);
        backForthRunnable=new MovementSimulator(backForthMovementDescriptor, backForthReachedDestination);
        openCloseRunnable=new MovementSimulator(openCloseMovementDescriptor, openCloseReachedDestination);

        upDownThread=new Thread(upDownRunnable);
        leftRightThread=new Thread(leftRightRunnable);
        backForthThread=new Thread(backForthRunnable);
        openCloseThread=new Thread(openCloseRunnable);

        upDownThread.setName("CaDSRoboticArmGuiController-UpDownMovementController");
        leftRightThread.setName("CaDSRoboticArmGuiController-LeftRightMovementController");
        backForthThread.setName("CaDSRoboticArmGuiController-BackForthMovementController");
        openCloseThread.setName("CaDSRoboticArmGuiController-OpenCloseMovementController");

        upDownThread.start();
        leftRightThread.start();
        backForthThread.start();
        openCloseThread.start();
    }

    /**
     * Only stores the target; the axis gets there through increase or decrease calls made by its
     * simulator thread, one per pass about 50 ms apart. getUpDownPercentage can therefore return
     * older values for a while after this call. No range check is made here.
     */
    void setUpDownPercentageTo(int percentage) {
            upDownMovementDescriptor.setTargetPercentage(percentage);
    }

    /**
     * Returns the live GUI reading, not the stored target; the two differ while the axis is
     * moving.
     */
    int getUpDownPercentage() {
        return upDownMovementDescriptor.getCurrentPercentage();
    }


    /**
     * Like setUpDownPercentageTo, but for the back/forth axis.
     */
    void setBackForthPercentageTo(int percentage) {
        backForthMovementDescriptor.setTargetPercentage(percentage);
    }

    int getBackForthPercentage() {
        return backForthMovementDescriptor.getCurrentPercentage();
    }


    /**
     * Like setUpDownPercentageTo, but for the left/right axis.
     */
    void setLeftRightPercentageTo(int percentage) {
        leftRightMovementDescriptor.setTargetPercentage(percentage);
    }

    int getLeftRightPercentage() {
        return leftRightMovementDescriptor.getCurrentPercentage();
    }


    /**
     * Like setUpDownPercentageTo, but for the gripper axis. The philosophers daemon treats 0 and
     * 100 on this axis as the pick-up and put-down states.
     */
    void setOpenClosePercentageTo(int percentage) {
        openCloseMovementDescriptor.setTargetPercentage(percentage);
    }

    int getOpenClosePercentage() {
        return openCloseMovementDescriptor.getCurrentPercentage();
    }




// ------------------------------- WORKPLACE 0 / own0 -------------------------------------------------------------------------------------------
    boolean isOwnPlace0Used() {
        // This method and all the workplace methods that follow up to interrupt() pass straight
        // through to the GUI, so they read or change the same state the philosophers daemon checks
        // on each poll.
        return gui.isOwnPlace0Used();
    }

    void setOwnPlace0Used() {
        // Marks own place 0 as used in the GUI. The daemon reads this state, so the change decides
        // whether the next rest at own0 counts as a pick-up or a put-down.
        gui.setOwnPlace0Used();
    }

    void setOwnPlace0NotUsed() {
        gui.setOwnPlace0NotUsed();
    }

    boolean checkAndPickUpWorkplace0() {
        return gui.checkAndPickUpWorkplace0();
    }

    boolean checkAndPutDownWorkplace0() {
        return gui.checkAndPutDownWorkplace0();
    }

// ------------------------------- WORKPLACE 1 / own1 -------------------------------------------------------------------------------------------

    boolean isOwnPlace1Used() {
        return gui.isOwnPlace1Used();
    }

    void setOwnPlace1Used() {
        gui.setOwnPlace1Used();
    }

    void setOwnPlace1NotUsed() {
        gui.setOwnPlace1NotUsed();
    }

    boolean checkAndPickUpWorkplace1() {
        return gui.checkAndPickUpWorkplace1();
    }

    boolean checkAndPutDownWorkplace1() {
        return gui.checkAndPutDownWorkplace1();
    }

// ------------------------------- WORKPLACE 2 / own2 -------------------------------------------------------------------------------------------

    boolean isOwnPlace2Used() {
        return gui.isOwnPlace2Used();
    }

    void setOwnPlace2Used() {
        gui.setOwnPlace2Used();
    }

    void setOwnPlace2NotUsed() {
        gui.setOwnPlace2NotUsed();
    }

    boolean checkAndPickUpWorkplace2() {
        return gui.checkAndPickUpWorkplace2();
    }

    boolean checkAndPutDownWorkplace2() {
        return gui.checkAndPutDownWorkplace2();
    }

// ------------------------------- LEFT / MID / RIGHT WORKPLACES -------------------------------------------------------------------------------

    void setLeftPlacesNotConnected() {
        gui.setLeftPlacesNotConnected();
    }

    void setLeftPlace2Used() {
        gui.setLeftPlace2Used();
    }

    void setLeftPlace2NotUsed() {
        gui.setLeftPlace2NotUsed();
    }

    void setLeftPlace1Used() {
        gui.setLeftPlace1Used();
    }

    void setLeftPlace1NotUsed() {
        gui.setLeftPlace1NotUsed();
    }

    void setMidPlaceNotConnected() {
        gui.setMidPlaceNotConnected();

    }

    void setMidPlace1Used() {
        gui.setMidPlace1Used();
    }

    void setMidPlace1NotUsed() {
        gui.setMidPlace1NotUsed();

    }

    void setRightPlacesNotConnected() {
        gui.setRightPlacesNotConnected();
    }

    void setRightPlace1Used() {
        gui.setRightPlace1Used();
    }

    void setRightPlace1NotUsed() {
        gui.setRightPlace1NotUsed();
    }

    void setRightPlace0Used() {
        gui.setRightPlace0Used();
    }

    void setRightPlace0NotUsed() {
        gui.setRightPlace0NotUsed();
    }






    /**
     * Stops the four simulator loops and the philosophers polling thread, and tears down the GUI.
     * Simulator threads end only after their current sleep.
     */
    void interrupt() {
        // Each call only sets the simulator's synchronized stop flag; the thread itself is not
        // interrupted and exits when it next tests the flag.
        upDownRunnable.interrupt();
        leftRightRunnable.interrupt();
        backForthRunnable.interrupt();
        openCloseRunnable.interrupt();
        // The daemon ends through the InterruptedException thrown by its sleep. If it is busy
        // outside sleep when this runs, the thread's interrupt status stays set and its next sleep
        // throws at once.
        if (philStatusThread != null) {
            philStatusThread.interrupt();
        }

        // Called right after the flags are set, without waiting for the threads, so a simulator
        // may still be finishing its current pass when the GUI is torn down.
        CaDSRoboticArmGUI.teardown();
    }


    void stopAllMovements() {
        // Stops each axis by setting its target to its live reading. On its next pass the
        // simulator finds them equal and sets that axis's flag to true. An axis already at rest is
        // unaffected.
        upDownMovementDescriptor.setTargetPercentage(upDownMovementDescriptor.getCurrentPercentage());
        leftRightMovementDescriptor.setTargetPercentage(leftRightMovementDescriptor.getCurrentPercentage());
        backForthMovementDescriptor.setTargetPercentage(backForthMovementDescriptor.getCurrentPercentage());
        openCloseMovementDescriptor.setTargetPercentage(openCloseMovementDescriptor.getCurrentPercentage());
    }

    void activatePhilosophersMode() {
        // Marking own place 1 used gives philosophers mode its starting state: an object at own1
        // that the arm can pick up there.
        gui.setWorkplacesVisible();
        gui.setOwnPlace1Used();
        // The daemon receives the very descriptor and flag instances the simulators use, so it
        // sees the same positions and rest states.
        philStatusThread = new Thread(new WorkplaceForkGripperSynchDaemon(
                upDownMovementDescriptor, upDownReachedDestination,
                leftRightMovementDescriptor, leftRightReachedDestination,
                backForthMovementDescriptor, backForthReachedDestination,
                openCloseMovementDescriptor, openCloseReachedDestination));
        // As a daemon thread it does not keep the JVM alive once the other threads have ended.
        philStatusThread.setDaemon(true);
        philStatusThread.setName("PhilosophersForkSimulationThread");

        philStatusThread.start();
    }

    /**
     * Polls the arm and turns resting at a known position into workplace events. It keeps its own
     * accessibleInformed and accessiblePlace state, local to run(), across passes.
     */
    private class WorkplaceForkGripperSynchDaemon implements Runnable {
        private IMotorMovement upDownMovementDescriptor;
        private IMotorMovement leftRightMovementDescriptor;
        private IMotorMovement  backForthMovementDescriptor;
        private IMotorMovement openCloseMovementDescriptor;
        private AtomicBoolean upDownReachedDestination;
        private AtomicBoolean leftRightReachedDestination;
        private AtomicBoolean backForthReachedDestination;
        private AtomicBoolean openCloseReachedDestination;

        WorkplaceForkGripperSynchDaemon(IMotorMovement upDownMovementDescriptor, AtomicBoolean upDownReachedDestination,
                                        IMotorMovement leftRightMovementDescriptor, AtomicBoolean leftRightReachedDestination,
                                        IMotorMovement  backForthMovementDescriptor, AtomicBoolean backForthReachedDestination,
                                        IMotorMovement openCloseMovementDescriptor, AtomicBoolean openCloseReachedDestination) {
            this.upDownMovementDescriptor = upDownMovementDescriptor;
            this.leftRightMovementDescriptor = leftRightMovementDescriptor;
            this.backForthMovementDescriptor = backForthMovementDescriptor;
            this.openCloseMovementDescriptor = openCloseMovementDescriptor;

            this.upDownReachedDestination = upDownReachedDestination;
            this.leftRightReachedDestination = leftRightReachedDestination;
            this.backForthReachedDestination = backForthReachedDestination;
            this.openCloseReachedDestination = openCloseReachedDestination;
        }

        /**
         * Loops until interrupt() interrupts the thread. Each pass waits 100 ms, then acts only if
         * every motor has reached its target.
         */
        @Override
        public void run() {

//          indicates if the feedback handler was told that a workplace is accessible
            boolean accessibleInformed = false;
//          label of the workplace reported as accessible
            String accessiblePlace="none";

            // There is no loop condition; the only exit is the return in the catch block when the
            // sleep is interrupted.
            while (true) {
                try {
                    TimeUnit.MILLISECONDS.sleep(100);
                } catch (InterruptedException e) {
                    // interrupt() tore the simulation down
                    return;
                }

                // Acts only when all four axes, the gripper included, are at rest. While any axis
                // moves, nothing is reported, so leaving a workplace is noticed only once the arm
                // rests again somewhere else. Each place branch then needs exact up/down,
                // left/right and back/forth readings. Its last clause lets it match only if
                // nothing is reported yet, or if it is the place already reported. Example: own2
                // is reported and the arm goes straight to 25, 50, 40. The own2 branch fails on
                // left/right and the own1 branch fails on accessiblePlace, so the final branch
                // reports own2 not accessible; the next poll reports own1.
                if ( upDownReachedDestination.get() && leftRightReachedDestination.get() && backForthReachedDestination.get() && openCloseReachedDestination.get() ) {


                    // 25, 0, 40 GRIPPER AT OWN 2
                    if ((upDownMovementDescriptor.getCurrentPercentage()==25) && (leftRightMovementDescriptor.getCurrentPercentage()==0) && (backForthMovementDescriptor.getCurrentPercentage()==40) && (!accessibleInformed || accessiblePlace.equals("own2"))) {
                        // accessibleInformed makes the Accessible callback fire once per arrival,
                        // although this branch runs again on every 100 ms poll while the arm rests
                        // here. It is reset only in the final branch, when the arm rests at a
                        // position that is no workplace or another workplace than the one reported;
                        // the next poll then reports that one.
                        if (!accessibleInformed) {
                            workplaceFeedback.workplaceOwn2Accessible();
                            accessiblePlace="own2";
                            accessibleInformed = true;
                        }
                        // Own places decide pick-up and put-down from GUI state alone, with no
                        // handler veto. Gripper at 0 with the place used and nothing carried means
                        // a pick-up; gripper at 100 with the place free and something carried
                        // means a put-down.
                        if ((openCloseMovementDescriptor.getCurrentPercentage()==0 && gui.isOwnPlace2Used() && !gui.isGripperCarrying())) {
//                          inform that not used anymore
                            gui.setOwnPlace2NotUsed();
                            // Updating the GUI first makes the condition above false on later
                            // polls. Example: after a pick-up the gripper stays at 0, but
                            // isOwnPlace2Used() is now false, so the events fire only once.
                            gui.gripperCarries();
                            workplaceFeedback.roboticArmNowCarrying();
                            workplaceFeedback.workplaceOwn2NotUsed();
                        } else if ((openCloseMovementDescriptor.getCurrentPercentage()==100 && !gui.isOwnPlace2Used() && gui.isGripperCarrying())) {
//                          inform that used
                            gui.setOwnPlace2Used();
                            gui.gripperNotCarries();
                            workplaceFeedback.roboticArmNowNotCarrying();
                            workplaceFeedback.workplaceOwn2Used();
                        }


                    // 25, 50, 40 GRIPPER AT OWN 1
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==25) && (leftRightMovementDescriptor.getCurrentPercentage()==50) && (backForthMovementDescriptor.getCurrentPercentage()==40 ) && (!accessibleInformed || accessiblePlace.equals("own1"))) {
                        if (!accessibleInformed) {
                            // Same pattern as own2: report once on arrival, then let GUI state at
                            // gripper 0 or 100 decide pick-up or put-down.
                            workplaceFeedback.workplaceOwn1Accessible();
                            accessiblePlace="own1";
                            accessibleInformed=true;
                        }
                        if ( (openCloseMovementDescriptor.getCurrentPercentage()==0 && gui.isOwnPlace1Used() && !gui.isGripperCarrying()) ) {
//                          inform that not used anymore
                            gui.setOwnPlace1NotUsed();
                            // As at own2, the GUI change first stops this branch from firing again
                            // on the next poll while the gripper stays at 0.
                            gui.gripperCarries();
                            workplaceFeedback.roboticArmNowCarrying();
                            workplaceFeedback.workplaceOwn1NotUsed();
                        } else if ((openCloseMovementDescriptor.getCurrentPercentage()==100 && !gui.isOwnPlace1Used() && gui.isGripperCarrying())) {
//                          inform that used
                            gui.setOwnPlace1Used();
                            gui.gripperNotCarries();
                            workplaceFeedback.roboticArmNowNotCarrying();
                            workplaceFeedback.workplaceOwn1Used();
                        }

                    // 25, 100, 40 GRIPPER AT OWN 0
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==25) && (leftRightMovementDescriptor.getCurrentPercentage()==100) && (backForthMovementDescriptor.getCurrentPercentage()==40) && (!accessibleInformed || accessiblePlace.equals("own0"))) {

                        if (!accessibleInformed) {
                            // Same pattern as own2 and own1, at left/right 100.
                            workplaceFeedback.workplaceOwn0Accessible();
                            accessiblePlace="own0";
                            accessibleInformed = true;
                        }
                        if (( openCloseMovementDescriptor.getCurrentPercentage()==0 && gui.isOwnPlace0Used() && !gui.isGripperCarrying())) {
//                          inform that not used anymore
                            gui.setOwnPlace0NotUsed();
                            // As at own2, the GUI change first stops this branch from firing again
                            // while the gripper stays at 0.
                            gui.gripperCarries();
                            workplaceFeedback.roboticArmNowCarrying();
                            workplaceFeedback.workplaceOwn0NotUsed();
                        } else if ((openCloseMovementDescriptor.getCurrentPercentage()==100 && !gui.isOwnPlace0Used() && gui.isGripperCarrying())) {
//                          inform that used
                            gui.setOwnPlace0Used();
                            gui.gripperNotCarries();
                            workplaceFeedback.roboticArmNowNotCarrying();
                            workplaceFeedback.workplaceOwn0Used();
                        }


                    // 15, 100, 72 GRIPPER AT LEFT 2
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==15) && (leftRightMovementDescriptor.getCurrentPercentage()==100) && (backForthMovementDescriptor.getCurrentPercentage()==72) && (!accessibleInformed || accessiblePlace.equals("left2"))) {


                        if ( !accessibleInformed ) {
                            // The left, mid and right places follow the same arrival-reporting
                            // rule as the own places. Their pick-up and put-down, however, are
                            // decided by the feedback handler rather than by GUI place state.
                            workplaceFeedback.workplaceLeft2Accessible();
                            accessiblePlace="left2";
                            accessibleInformed = true;
                        }
                        // Unlike the own places, the GUI place state is not checked; the handler's
                        // boolean decides.
                        if (openCloseMovementDescriptor.getCurrentPercentage()==0 && !gui.isGripperCarrying()) {

                            // If this returns false nothing changes, so the same call is made
                            // again about 100 ms later for as long as the arm rests here with the
                            // gripper at 0 and not carrying.
                            boolean successful = workplaceFeedback.workplaceLeft2PickUp();
                            if (successful) {
                                // Reached only after the handler agreed; the GUI is updated first,
                                // then roboticArmNowCarrying is sent.
                                gui.setLeftPlace2NotUsed();
                                gui.gripperCarries();
                                workplaceFeedback.roboticArmNowCarrying();
                            }
                        } else if (openCloseMovementDescriptor.getCurrentPercentage()==100 && gui.isGripperCarrying()) {

                            // If refused, this call repeats on each poll while the gripper stays
                            // at 100 and carrying.
                            boolean successful = workplaceFeedback.workplaceLeft2PutDown();
                            if (successful) {
                                gui.setLeftPlace2Used();
                                gui.gripperNotCarries();
                                workplaceFeedback.roboticArmNowNotCarrying();
                            }
                        }

//                        (accessible) LEFT PLACE 1: 13, 59, 71 GRIPPER AT LEFT 1
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==13) && (leftRightMovementDescriptor.getCurrentPercentage()==59) && (backForthMovementDescriptor.getCurrentPercentage()==71) && (!accessibleInformed || accessiblePlace.equals("left1"))) {


                        if ( !accessibleInformed ) {
                            // Same handler-decided pattern as left2, at 13, 59, 71.
                            workplaceFeedback.workplaceLeft1Accessible();
                            accessiblePlace="left1";
                            accessibleInformed = true;
                        }
                        if (openCloseMovementDescriptor.getCurrentPercentage()==0 && !gui.isGripperCarrying()) {

                            // A refused pick-up here is retried on every poll, as at left2.
                            boolean successful = workplaceFeedback.workplaceLeft1PickUp();

                            if (successful) {
                                gui.setLeftPlace1NotUsed();
                                gui.gripperCarries();
                                workplaceFeedback.roboticArmNowCarrying();
                            }
                        } else if (openCloseMovementDescriptor.getCurrentPercentage()==100 && gui.isGripperCarrying()) {

                            boolean successful = workplaceFeedback.workplaceLeft1PutDown();
                            if (successful) {
                                gui.setLeftPlace1Used();
                                gui.gripperNotCarries();
                                workplaceFeedback.roboticArmNowNotCarrying();
                            }
                        }

//                        (accessible) MID PLACE: 0, 50, 100 GRIPPER AT MID /MID_PLACE 1
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==0) && (leftRightMovementDescriptor.getCurrentPercentage()==50) && (backForthMovementDescriptor.getCurrentPercentage()==100) && (!accessibleInformed || accessiblePlace.equals("mid1"))) {


                        if ( !accessibleInformed ) {
                            // Same handler-decided pattern, at 0, 50, 100.
                            workplaceFeedback.workplaceMid1Accessible();
                            accessiblePlace="mid1";
                            accessibleInformed = true;
                        }
                        if (openCloseMovementDescriptor.getCurrentPercentage()==0 && !gui.isGripperCarrying()) {

                            // A refused pick-up here is retried on every poll, as at left2.
                            boolean successful = workplaceFeedback.workplaceMid1PickUp();

                            if (successful) {
                                gui.setMidPlace1NotUsed();
                                gui.gripperCarries();
                                workplaceFeedback.roboticArmNowCarrying();
                            }
                        } else if (openCloseMovementDescriptor.getCurrentPercentage()==100 && gui.isGripperCarrying()) {

                            boolean successful = workplaceFeedback.workplaceMid1PutDown();
                            if (successful) {
                                gui.setMidPlace1Used();
                                gui.gripperNotCarries();
                                workplaceFeedback.roboticArmNowNotCarrying();
                            }
                        }

//                        (accessible) RIGHT PLACE 1: 13, 41, 71 RIGHT PLACE 1
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==13) && (leftRightMovementDescriptor.getCurrentPercentage()==41) && (backForthMovementDescriptor.getCurrentPercentage()==71) && (!accessibleInformed || accessiblePlace.equals("right1"))) {


                        if ( !accessibleInformed ) {
                            // Same handler-decided pattern, at 13, 41, 71.
                            workplaceFeedback.workplaceRight1Accessible();
                            accessiblePlace="right1";
                            accessibleInformed = true;
                        }
                        if (openCloseMovementDescriptor.getCurrentPercentage()==0 && !gui.isGripperCarrying()) {

                            // A refused pick-up here is retried on every poll, as at left2.
                            boolean successful = workplaceFeedback.workplaceRight1PickUp();

                            if (successful) {
                                gui.setRightPlace1NotUsed();
                                gui.gripperCarries();
                                workplaceFeedback.roboticArmNowCarrying();
                            }
                        } else if (openCloseMovementDescriptor.getCurrentPercentage()==100 && gui.isGripperCarrying()) {

                            boolean successful = workplaceFeedback.workplaceRight1PutDown();
                            if (successful) {
                                gui.setRightPlace1Used();
                                gui.gripperNotCarries();
                                workplaceFeedback.roboticArmNowNotCarrying();
                            }
                        }


//                        (accessible) RIGHT PLACE 0: 15, 0, 72 RIGHT PLACE 0
                    } else if ( (upDownMovementDescriptor.getCurrentPercentage()==15) && (leftRightMovementDescriptor.getCurrentPercentage()==0) && (backForthMovementDescriptor.getCurrentPercentage()==72) && (!accessibleInformed || accessiblePlace.equals("right0"))) {


                        if ( !accessibleInformed ) {
                            // Same handler-decided pattern, at 15, 0, 72.
                            workplaceFeedback.workplaceRight0Accessible();
                            accessiblePlace="right0";
                            accessibleInformed = true;
                        }
                        if (openCloseMovementDescriptor.getCurrentPercentage()==0 && !gui.isGripperCarrying()) {


                            // A refused pick-up here is retried on every poll, as at left2.
                            boolean successful = workplaceFeedback.workplaceRight0PickUp();
                            if (successful) {
                                gui.setRightPlace0NotUsed();
                                gui.gripperCarries();
                                workplaceFeedback.roboticArmNowCarrying();
                            }
                        } else if (openCloseMovementDescriptor.getCurrentPercentage()==100 && gui.isGripperCarrying()) {

                            boolean successful = workplaceFeedback.workplaceRight0PutDown();
                            if (successful) {
                                gui.setRightPlace0Used();
                                gui.gripperNotCarries();
                                workplaceFeedback.roboticArmNowNotCarrying();
                            }
                        }



//                    NO PLACE ACCESSIBLE
                    } else if (accessibleInformed) {
//                        something different than the previously reported place is reached, inform that it is not accessible anymore
                        accessibleInformed=false;

                        // accessibleInformed becomes true only together with one of the eight
                        // labels below, so a reported place always matches a case here. The label
                        // is left unchanged after the reset, but no branch tests it again until
                        // accessibleInformed is set anew.
                        switch (accessiblePlace) {
                            case "own0":
                                workplaceFeedback.workplaceOwn0NotAccessible();
                                break;
                            case "own1":
                                workplaceFeedback.workplaceOwn1NotAccessible();
                                break;
                            case "own2":
                                workplaceFeedback.workplaceOwn2NotAccessible();
                                break;
                            case "left2":
                                workplaceFeedback.workplaceLeft2NotAccessible();
                                break;
                            case "left1":
                                workplaceFeedback.workplaceLeft1NotAccessible();
                                break;
                            case "mid1":
                                workplaceFeedback.workplaceMid1NotAccessible();
                                break;
                            case "right1":
                                workplaceFeedback.workplaceRight1NotAccessible();
                                break;
                            case "right0":
                                workplaceFeedback.workplaceRight0NotAccessible();
                                break;
                        }
                    }
                }
            }


        }

    }


    /**
     * Passes null as the startGUI argument; the GUI instance is then fetched separately through
     * CaDSRoboticArmGUI.getGUI().
     */
    private class GuiRunnable implements Runnable {

        @Override
        public void run() {
            CaDSRoboticArmGUI.startGUI(null);
        }
    }

    /**
     * Moves one axis toward its target for as long as its stop flag is unset, publishing whether
     * it is at rest through the shared AtomicBoolean.
     */
    private class MovementSimulator implements Runnable {
        /**
         * Read and written only through the synchronized methods below, so interrupt() on the
         * caller's thread is seen by the loop on the simulator thread.
         */
        boolean isInterrupted =false;
        IMotorMovement motor;
        AtomicBoolean reachedDestination;

        MovementSimulator(IMotorMovement motor, AtomicBoolean reachedDestination) {
            this.motor=motor;
            this.reachedDestination=reachedDestination;
        }

        synchronized void interrupt() {
            isInterrupted=true;
        }

        synchronized boolean getIsInterrupted() {
            return isInterrupted;
        }

        @Override
        public void run() {
            // Tests the stop flag once per pass, so a stop takes effect only after the current
            // sleeps end.
            while (!getIsInterrupted()) {
                try {
//                    delay between two simulated motor steps
                    TimeUnit.MILLISECONDS.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt during either sleep is only printed; the loop ends through the
                    // stop flag alone.
                    e.printStackTrace();
                }

                // Makes at most one step per pass and sets the flag false while moving. increase()
                // and decrease() must raise and lower the reading that getCurrentPercentage()
                // returns, or the axis never settles.
                if (motor.getTargetPercentage()<motor.getCurrentPercentage()) {
                    motor.decrease();
                    reachedDestination.set(false);
                } else if (motor.getTargetPercentage()>motor.getCurrentPercentage()) {
                    motor.increase();
                    reachedDestination.set(false);
                } else {
                    // True is set only on a pass that finds current equal to target. Example:
                    // target 40, current 38. Two moving passes keep the flag false, then the third
                    // pass finds 40 equal to 40 and sets it true, provided each step changes the
                    // reading by one.
                    reachedDestination.set(true);
//                  wait longer while the motor rests at its target
                    try {
                        // A resting axis checks its target about every 200 ms instead of 50, so a
                        // new target set during rest can wait up to that long before the first
                        // step.
                        TimeUnit.MILLISECONDS.sleep(150);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }



    /**
     * Maps the generic increase/decrease steps onto the GUI's up and down steps; only the target
     * lives here, and the position is read from the GUI.
     */
    private class UpDownMovement implements IMotorMovement {

        private final CaDSRoboticArmGUI gui;
        private int targetPercentage;

        UpDownMovement(CaDSRoboticArmGUI gui) {
            this.gui = gui;
            // Starting with the target equal to the current status keeps the simulator from moving
            // the axis until a caller sets a new target.
            targetPercentage = gui.getUpDownStatus();
        }


        /**
         * Synchronized with getTargetPercentage, so the caller's write and the simulator thread's
         * read share one monitor.
         */
        public synchronized void setTargetPercentage(int percentage) {
            this.targetPercentage = percentage;
        }

        public synchronized int getCurrentPercentage() {
            return gui.getUpDownStatus();
        }

        public synchronized int getTargetPercentage() {
            return this.targetPercentage;
        }

        public void increase() {
            // Called by the simulator when the target is above the current reading, so it must
            // raise getUpDownStatus().
            gui.doStepUp();
        }

        public void decrease() {
            // Called when the target is below the current reading, so it must lower
            // getUpDownStatus().
            gui.doStepDown();
        }
    }

    /**
     * Same structure as UpDownMovement for the left/right axis; increase steps right, so a right
     * step must raise getLeftRightStatus().
     */
    private class LeftRightMovement implements IMotorMovement {
        private final CaDSRoboticArmGUI gui;
        private int targetPercentage;

        LeftRightMovement(CaDSRoboticArmGUI gui) {
            this.gui = gui;
            // As in UpDownMovement, starting at the current status leaves the axis still until a
            // new target is set.
            targetPercentage = gui.getLeftRightStatus();
        }


        @Override
        public synchronized void setTargetPercentage(int percentage) {
            this.targetPercentage = percentage;
        }

        @Override
        public synchronized int getCurrentPercentage() {
            return this.gui.getLeftRightStatus();
        }

        @Override
        public synchronized int getTargetPercentage() {
            return this.targetPercentage;
        }

        public void increase() {
            // Used by the simulator while the target is above the current reading.
            gui.doStepRight();
        }

        public void decrease() {
            // Used by the simulator while the target is below the current reading.
            gui.doStepLeft();
        }
    }

    /**
     * Same structure as UpDownMovement for the back/forth axis; increase steps forth, so a forth
     * step must raise getBackForthStatus().
     */
    private class BackForthMovement implements IMotorMovement {

        private final CaDSRoboticArmGUI gui;
        private int targetPercentage;

        BackForthMovement(CaDSRoboticArmGUI gui) {
            this.gui = gui;
            // As in UpDownMovement, starting at the current status leaves the axis still until a
            // new target is set.
            targetPercentage = gui.getBackForthStatus();
        }


        @Override
        public synchronized void setTargetPercentage(int percentage) {
            this.targetPercentage = percentage;
        }

        @Override
        public synchronized int getCurrentPercentage() {
            return gui.getBackForthStatus();
        }

        @Override
        public synchronized int getTargetPercentage() {
            return this.targetPercentage;
        }

        public void increase() {
            // Used by the simulator while the target is above the current reading.
            gui.doStepForth();
        }

        public void decrease() {
            gui.doStepBack();
        }
    }

    /**
     * Same structure as UpDownMovement for the gripper; increase opens and decrease closes, so
     * opening must raise getOpenCloseStatus().
     */
    private class OpenCloseMovement implements IMotorMovement {

        private final CaDSRoboticArmGUI gui;
        private int targetPercentage;

        OpenCloseMovement(CaDSRoboticArmGUI gui) {
            this.gui = gui;
            // As in UpDownMovement, starting at the current status leaves the gripper still until
            // a new target is set.
            targetPercentage = gui.getOpenCloseStatus();
        }

        @Override
        public synchronized void setTargetPercentage(int percentage) {
            this.targetPercentage = percentage;
        }

        @Override
        public synchronized int getCurrentPercentage() {
            return gui.getOpenCloseStatus();
        }

        @Override
        public synchronized int getTargetPercentage() {
            return this.targetPercentage;
        }

        public void increase() {
            // Used by the simulator while the target is above the current reading.
            gui.doStepOpen();
        }

        public void decrease() {
            // Used by the simulator while the target is below the current reading.
            gui.doStepClose();
        }
    }

}
