/*
 * Models a per-channel recording plan reply. A Serializable outer header (Operation, Request_Type,
 * Result) wraps a Parcelable tree: ValueBean holds a PlanBean and a list of SwtichBean, PlanBean
 * holds WeekSectBeans, and each WeekSectBean holds ScheduleBeans. Each Parcelable class writes its
 * fields in writeToParcel and reads them back in the same order in its Parcel constructor, which
 * its CREATOR calls. Nested objects and lists are handed to the child classes' own writeToParcel
 * and CREATOR, so flattening and rebuilding both walk the tree from the top down. Getters and
 * setters store and return fields and lists by reference.
 */
package com.evnorel.ui.JsonData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

public class Ac321VideoPlanInfo implements Serializable {

    /**
     * The header ints default to 0, and Value stays null until set.
     */
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    @Keep
    public static class ValueBean implements Parcelable {

        /**
         * Parcel looks up this field by the exact name CREATOR when it unparcels a ValueBean
         * written with writeParcelable. createFromParcel just calls the Parcel constructor, and
         * newArray returns a null-filled array of the requested size.
         */
        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel in) {
                return new ValueBean(in);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
        /**
         * When unset, channel is 0 and plan and swtich are null; the Parcel code carries those
         * nulls through unchanged.
         */
        private int channel;
        private PlanBean plan;
        private List<SwtichBean> swtich;

        public ValueBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them: the channel int, then
         * plan, then the swtich list. Swapping any two reads would shift every later value. plan
         * is read with PlanBean's class loader so its class can be resolved. createTypedArrayList
         * returns null when a null list was written.
         */
        public ValueBean(Parcel in) {
            channel = in.readInt();
            plan = in.readParcelable(PlanBean.class.getClassLoader());
            swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        public int getChannel() {
            return channel;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public List<SwtichBean> getSwtich() {
            return swtich;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public void setSwtich(List<SwtichBean> swtich) {
            this.swtich = swtich;
        }

        /**
         * Returning 0 means none of the parcelled fields is a file descriptor; each nested class
         * below returns 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of these writes defines the layout the Parcel constructor expects. A null plan
         * is written as a null marker and read back as null. A null swtich list is written as
         * length -1, which createTypedArrayList turns back into null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channel);
            dest.writeParcelable(plan, flags);
            dest.writeTypedList(swtich);
        }
        @Keep
        public static class PlanBean implements Parcelable {
            public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
                @Override
                public PlanBean createFromParcel(Parcel in) {
                    return new PlanBean(in);
                }

                @Override
                public PlanBean[] newArray(int size) {
                    return new PlanBean[size];
                }
            };
            private int packet_type;
            private int packet_time;
            private int packet_length;
            private int pre_record;
            private List<WeekSectBean> week_sect;

            public PlanBean() {}

            /**
             * The read order packet_type, packet_time, packet_length, pre_record, week_sect must
             * mirror writeToParcel exactly. For example, writing 1, 60, 0, 5 and then a list reads
             * back as packet_type=1, packet_time=60, packet_length=0, pre_record=5 only because
             * both sides use this order.
             */
            public PlanBean(Parcel in) {
                packet_type = in.readInt();
                packet_time = in.readInt();
                packet_length = in.readInt();
                pre_record = in.readInt();
                week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            /**
             * The accessors are listed in a different order from the fields; only the constructor
             * and writeToParcel decide the parcel layout.
             */
            public int getPacket_length() {
                return packet_length;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public int getPacket_type() {
                return packet_type;
            }

            public int getPre_record() {
                return pre_record;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The WeekSectBean entries are written in list order with writeTypedList, each through
             * its own writeToParcel, so the read side rebuilds them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(packet_type);
                dest.writeInt(packet_time);
                dest.writeInt(packet_length);
                dest.writeInt(pre_record);
                dest.writeTypedList(week_sect);
            }

            /**
             * WeekSectBean pairs a week int with its schedule list; in the parcel, week comes
             * first and then schedule.
             */
            public static class WeekSectBean implements Parcelable {
                public static final Creator<WeekSectBean> CREATOR = new Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel in) {
                        return new WeekSectBean(in);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };
                private int week;
                private List<ScheduleBean> schedule;

                public WeekSectBean() {}

                /**
                 * createTypedArrayList builds a new ArrayList through ScheduleBean.CREATOR, with
                 * one entry per written item, or returns null if the list was written as null.
                 */
                public WeekSectBean(Parcel in) {
                    week = in.readInt();
                    schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }

                public List<ScheduleBean> getSchedule() {
                    return schedule;
                }

                public int getWeek() {
                    return week;
                }

                public void setSchedule(List<ScheduleBean> schedule) {
                    this.schedule = schedule;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(week);
                    dest.writeTypedList(schedule);
                }

                /**
                 * ScheduleBean is six ints: four ena_ flags followed by a start_time and end_time
                 * pair. The values are stored as given, with no range or ordering check.
                 */
                public static class ScheduleBean implements Parcelable {
                    public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel in) {
                            return new ScheduleBean(in);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };
                    private int ena_general;
                    private int ena_motion;
                    private int ena_inputalarm;
                    private int ena_analyalarm;
                    private int start_time;
                    private int end_time;

                    public ScheduleBean() {}

                    /**
                     * Reads the six ints in writeToParcel's order. Because the four flags come
                     * before the times, reading start_time first would load ena_general's value
                     * into start_time and shift every value after it.
                     */
                    public ScheduleBean(Parcel in) {
                        ena_general = in.readInt();
                        ena_motion = in.readInt();
                        ena_inputalarm = in.readInt();
                        ena_analyalarm = in.readInt();
                        start_time = in.readInt();
                        end_time = in.readInt();
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public int getEna_general() {
                        return ena_general;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * The six writeInt calls give each ScheduleBean a fixed 24-byte body in the
                     * parcel, since each int takes four bytes.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(ena_general);
                        dest.writeInt(ena_motion);
                        dest.writeInt(ena_inputalarm);
                        dest.writeInt(ena_analyalarm);
                        dest.writeInt(start_time);
                        dest.writeInt(end_time);
                    }
                }
            }
        }
        /**
         * SwtichBean holds two ints, stream and record_state, in that parcel order; ValueBean
         * keeps a list of them.
         */
        @Keep
        public static class SwtichBean implements Parcelable {
            public static final Creator<SwtichBean> CREATOR = new Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel in) {
                    return new SwtichBean(in);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };
            private int stream;
            private int record_state;

            public SwtichBean() {}

            /**
             * Reads stream before record_state to match writeToParcel.
             */
            public SwtichBean(Parcel in) {
                stream = in.readInt();
                record_state = in.readInt();
            }

            public int getRecord_state() {
                return record_state;
            }

            public int getStream() {
                return stream;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(stream);
                dest.writeInt(record_state);
            }
        }
    }
}
