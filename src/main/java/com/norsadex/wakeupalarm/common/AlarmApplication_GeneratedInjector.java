/*
 * Declares the single injection method that SingletonC implements to inject an AlarmApplication.
 */
package com.norsadex.wakeupalarm.common;

public interface AlarmApplication_GeneratedInjector {
  void injectAlarmApplication(AlarmApplication alarmApplication);
}
