package org.qualevio.vs.roboticArm.hal.simulation;

/**
 * used to set the position of the arm on the gui.
 *
 */
public enum CaDSRoboticArmSimulationPosition {
    
    /**
     * One value per side of the GUI where the arm is placed. NORTH is the one
     * CaDSRoboticArmSimulation uses.
     */
    NORTH,
    EAST,
    SOUTH,
    WEST;
    
}
