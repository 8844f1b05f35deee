// Stand-in for AndEngine's AccelerationData (there is no sensor here).
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
}
