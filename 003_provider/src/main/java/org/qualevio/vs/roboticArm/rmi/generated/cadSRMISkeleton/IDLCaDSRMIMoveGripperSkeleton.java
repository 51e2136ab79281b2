/*
 * Pairs the IIDLCaDSRMIMoveGripper interface type with a caller-supplied implementation of it and
 * hands both, unchanged, to the CaDSRMISkeleton constructor.
 */
package org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton;

import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveGripper;

/**
 * Serves the remote calls of IIDLCaDSRMIMoveGripper.
 */
public class IDLCaDSRMIMoveGripperSkeleton extends CaDSRMISkeleton {

    public IDLCaDSRMIMoveGripperSkeleton(IIDLCaDSRMIMoveGripper implementation) {
        super(IIDLCaDSRMIMoveGripper.class, implementation);
    }
}
