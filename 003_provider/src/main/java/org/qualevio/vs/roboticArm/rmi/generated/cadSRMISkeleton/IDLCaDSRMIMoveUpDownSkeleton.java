/*
 * Pairs the IIDLCaDSRMIMoveUpDown interface type with a caller-supplied implementation of it and
 * hands both, unchanged, to the CaDSRMISkeleton constructor.
 */
package org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton;

import org.qualevio.vs.roboticArm.rmi.generated.cadSRMIInterface.IIDLCaDSRMIMoveUpDown;

/**
 * Serves the remote calls of IIDLCaDSRMIMoveUpDown.
 */
public class IDLCaDSRMIMoveUpDownSkeleton extends CaDSRMISkeleton {

    public IDLCaDSRMIMoveUpDownSkeleton(IIDLCaDSRMIMoveUpDown implementation) {
        super(IIDLCaDSRMIMoveUpDown.class, implementation);
    }
}
