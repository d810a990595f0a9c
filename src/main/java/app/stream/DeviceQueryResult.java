/*
 * Carries three lists of player-library types: alarm events, record types and channel infos, each
 * null until assigned.
 */
package app.stream;

import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;

import java.util.List;

public class DeviceQueryResult {

    public List<TDevAlarmEvent> alarmEvents; // 报警事件
    public List<TDevRecordType> recordTypes; // 录像类型
    public List<TDevChannelInfo> channelInfos; // 通道信息

}
