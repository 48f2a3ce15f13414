// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: the
// base type of the attributes the algorithm reports.
package com.dtf.toyger.base;

public class ToygerAttr {
}
