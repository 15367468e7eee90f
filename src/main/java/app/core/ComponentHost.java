/*
 * Implemented by objects that can give out the application's singleton component implementation.
 */
package app.core;

import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC;

public interface ComponentHost {
    DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl singletonComponent();
}
