/*
 * Pairs the IIDLCaDSRMIMoveLeftRight interface type with a caller-supplied implementation of it
 * and hands both, unchanged, to the CaDSRMISkeleton constructor.
 */
package org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton;

import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveLeftRight;

/**
 * Serves the remote calls of IIDLCaDSRMIMoveLeftRight.
 */
public class IDLCaDSRMIMoveLeftRightSkeleton extends CaDSRMISkeleton {

    public IDLCaDSRMIMoveLeftRightSkeleton(IIDLCaDSRMIMoveLeftRight implementation) {
        super(IIDLCaDSRMIMoveLeftRight.class, implementation);
    }
}
