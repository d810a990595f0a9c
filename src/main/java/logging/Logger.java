package logging;

import utils.AppLogger;

/**
 * Short log calls used by the device and cloud screens: the same as AppLogger's.
 */
public class Logger extends AppLogger {
}
