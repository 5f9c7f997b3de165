/*
 * Holds the main and background schedulers that each view model subclass uses.
 */
package app.presenter

import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

abstract class BaseViewModel(val mainThread: MainScheduler, val backgroundThread: BackgroundScheduler)
