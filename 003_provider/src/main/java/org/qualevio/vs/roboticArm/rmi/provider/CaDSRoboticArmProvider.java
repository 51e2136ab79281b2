package org.qualevio.vs.roboticArm.rmi.provider;

import org.qualevio.vs.roboticArm.hal.ICaDSRoboticArm;
import org.qualevio.vs.roboticArm.hal.simulation.CaDSRoboticArmSimulation;

/**
 * Starts the provider of one arm: its four motors are served under names made from the robot's
 * name and bound at the name service until the program ends.
 */
public class CaDSRoboticArmProvider {

    /**
     * Arguments: the robot's name, then optionally the name service's host (localhost) and port
     * (1099).
     */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Usage: CaDSRoboticArmProvider <robot name> [<name service host> [<name service port>]]");
            return;
        }
        String name = args[0] + ".Move";
        String host = args.length > 1 ? args[1] : "localhost";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 1099;

        // The simulation stands in for the arm hardware.
        ICaDSRoboticArm roboticArm = new CaDSRoboticArmSimulation();
        MyRobotMiddlewareImplementationMoveUpDown upDown = new MyRobotMiddlewareImplementationMoveUpDown(roboticArm, name + "UpDown", host, port);
        MyRobotMiddlewareImplementationMoveLeftRight leftRight = new MyRobotMiddlewareImplementationMoveLeftRight(roboticArm, name + "LeftRight", host, port);
        MyRobotMiddlewareImplementationMoveBackForth backForth = new MyRobotMiddlewareImplementationMoveBackForth(roboticArm, name + "BackForth", host, port);
        MyRobotMiddlewareImplementationMoveGripper gripper = new MyRobotMiddlewareImplementationMoveGripper(roboticArm, name + "Gripper", host, port);

        // Runs when the program ends, also when the simulation window is closed or on Ctrl-C.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            upDown.teardown();
            leftRight.teardown();
            backForth.teardown();
            gripper.teardown();
        }));
        System.out.println("Bound at " + host + ":" + port + ": " + name + "UpDown " + name + "LeftRight " + name + "BackForth " + name + "Gripper");
    }
}
