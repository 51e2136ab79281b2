/*
 * Runs the provider end to end. The name service serves on a daemon thread inside the test JVM,
 * and the provider runs as a child Java process. Each check sends one text line over a fresh
 * socket. Tests must run in their @Order sequence, since later ones rely on positions left by
 * earlier moves and the last one ends the provider.
 */
package org.qualevio.vs.roboticArm.rmi.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.qualevio.vs.roboticArm.rmi.nameservice.CaDSNameService;

/**
 * Starts the name service and the provider as a program of its own, and calls the provider over
 * sockets on localhost, as a remote caller does.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CaDSRoboticArmProviderTest {

    /**
     * Each suffix builds both the bound name and the method names; for example, "Gripper" gives
     * robot1.MoveGripper and getCurrentGripperPercentage.
     */
    private static final List<String> MOTORS = List.of("UpDown", "LeftRight", "BackForth", "Gripper");
    private static String nameService;
    private static Process provider;

    @BeforeAll
    static void startNameServiceAndProvider() throws Exception {
        // The provider passes the port on as a short, so it stays under 32768.
        int port = 21099;
        // Takes the first port from 21099 upward that a ServerSocket can bind; if 21099 and 21100
        // are taken, 21101 is used.
        while (!isFree(port)) {
            port++;
        }
        nameService = "localhost " + port;
        String[] nameServiceArgs = {String.valueOf(port)};
        // The name service's main blocks in its accept loop, so it gets its own thread, made a
        // daemon so it cannot keep the JVM alive.
        Thread nameServiceThread = new Thread(() -> {
            try {
                CaDSNameService.main(nameServiceArgs);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        nameServiceThread.setDaemon(true);
        nameServiceThread.start();

        // Reuses this JVM's java binary and class path so the child finds the provider's classes;
        // its combined output goes to target/provider.log.
        provider = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                CaDSRoboticArmProvider.class.getName(), "robot1", "localhost", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/provider.log")).start();
        for (String motor : MOTORS) {
            // Setup ends only once all four names are bound; an UNKNOWN answer or a refused
            // connection means not yet.
            await(() -> !lookup(motor).startsWith("UNKNOWN"));
        }
    }

    @AfterAll
    static void stopProvider() {
        provider.destroyForcibly();
    }

    @Test
    @Order(1)
    void startingBindsFourNamesAtTheSkeletons() throws Exception {
        for (String motor : MOTORS) {
            String address = lookup(motor);
            // The skeleton must be bound at the loopback IP, and each motor must report 0 before
            // any move.
            assertTrue(address.matches("127\\.0\\.0\\.1 \\d+"), address);
            assertEquals("0", call(address, "getCurrent" + motor + "Percentage"));
        }
    }

    @Test
    @Order(2)
    void eachMotorMovesToThePercentage() throws Exception {
        for (String motor : MOTORS) {
            // A move answers -1 at once instead of waiting for the arm, so the second loop polls
            // until each motor reads exactly 10.
            assertEquals("-1", call(lookup(motor), "move" + motor + "ToPercent 1 10"));
        }
        for (String motor : MOTORS) {
            await(() -> call(lookup(motor), "getCurrent" + motor + "Percentage").equals("10"));
        }
    }

    @Test
    @Order(3)
    void stopHaltsAMovingMotor() throws Exception {
        for (String motor : MOTORS) {
            // Replies are ignored here; the 500 ms sleep lets each motor get part of the way
            // toward 100 before stop.
            call(lookup(motor), "move" + motor + "ToPercent 1 100");
        }
        Thread.sleep(500);
        for (String motor : MOTORS) {
            assertEquals("-1", call(lookup(motor), "stop 1"));
        }
        Thread.sleep(300);
        Map<String, String> halted = new HashMap<>();
        for (String motor : MOTORS) {
            halted.put(motor, call(lookup(motor), "getCurrent" + motor + "Percentage"));
        }
        Thread.sleep(500);
        // After 500 ms more, each position must still equal its snapshot and be below 100, so the
        // motor stopped short of its target.
        for (String motor : MOTORS) {
            int current = Integer.parseInt(call(lookup(motor), "getCurrent" + motor + "Percentage"));
            assertEquals(halted.get(motor), String.valueOf(current), motor);
            assertTrue(current < 100, motor);
        }
    }

    @Test
    @Order(4)
    void percentageOutOfRangeGetsAnErrorAndServingGoesOn() throws Exception {
        for (String motor : MOTORS) {
            String address = lookup(motor);
            // 101 is one past the top of the range; the next line checks that the same skeleton
            // still answers with a number.
            assertTrue(call(address, "move" + motor + "ToPercent 1 101").startsWith("ERROR java.lang.UnsupportedOperationException"));
            assertTrue(call(address, "getCurrent" + motor + "Percentage").matches("\\d+"));
        }
    }

    @Test
    @Order(5)
    void endingTheProviderUnbindsItsNames() throws Exception {
        // destroy asks for a normal end, so the provider's shutdown hook unbinds its names;
        // waitFor blocks until the process has exited.
        provider.destroy();
        provider.waitFor();
        for (String motor : MOTORS) {
            assertEquals("UNKNOWN robot1.Move" + motor, lookup(motor));
        }
    }

    private static String lookup(String motor) throws IOException {
        return call(nameService, "lookup robot1.Move" + motor);
    }

    /**
     * Sends one line to "host port" and returns the answer.
     */
    private static String call(String address, String line) throws IOException {
        String[] hostAndPort = address.split(" ");
        try (Socket socket = new Socket(hostAndPort[0], Integer.parseInt(hostAndPort[1]));
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
            // The auto-flushing writer sends the line at once; only the first reply line is read,
            // or null if the peer closes first.
            new PrintWriter(socket.getOutputStream(), true).println(line);
            return in.readLine();
        }
    }

    private static boolean isFree(int port) {
        try (ServerSocket socket = new ServerSocket(port)) {
            return true;
        } catch (IOException inUse) {
            return false;
        }
    }

    /**
     * Waits until the condition holds; a connection not yet served counts as not yet.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Retries every 100 ms for up to 20 s; IOExceptions count as false, and the assert fails
        // once the deadline passes.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(100)) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (IOException notYet) {
                // not served yet
            }
            assertTrue(System.currentTimeMillis() < end, "timed out");
        }
    }
}
