// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, no real ad.
package com.applovin.mediation;

public class MaxError {
}
