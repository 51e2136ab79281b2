/*
 * Pairs the IIDLCaDSRMIMoveBackForth interface type with a caller-supplied implementation of it
 * and hands both, unchanged, to the CaDSRMISkeleton constructor.
 */
package org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton;

import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveBackForth;

/**
 * Serves the remote calls of IIDLCaDSRMIMoveBackForth.
 */
public class IDLCaDSRMIMoveBackForthSkeleton extends CaDSRMISkeleton {

    public IDLCaDSRMIMoveBackForthSkeleton(IIDLCaDSRMIMoveBackForth implementation) {
        super(IIDLCaDSRMIMoveBackForth.class, implementation);
    }
}
