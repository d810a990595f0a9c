package app.stream;

import com.Player.Source.MediaTalkInfo;

/** Decides whether talk metadata is accepted. */
public interface TalkInfoFilter {

    /**
     * Returns true when this talk metadata is accepted.
     */
    boolean acceptTalkInfo(MediaTalkInfo talkInfo, int streamType);
}
