/*
 * Holds queue-name strings as constants. Interface fields are implicitly public, static and final,
 * so the modifiers written here add nothing, and any implementing class inherits these names
 * unqualified.
 */
package com.lordanix.jms;

public interface JMSQueueName {
	final static String Q_ACT_SHELL_ACT = "q_act_shell_act";
	final static String Q_ACT_SHELL_CONTROL = "q_act_shell_control";
	final static String Q_ACT_SHELL_MODULE = "q_act_shell_module";

	// mo日志队列
	final static String Q_MMS_MO_LOG = "q_mms_mo_log";
	/**
	 * The MMS and SMS MT-from-act names form parallel groups numbered 1 to 3. A constant's name
	 * does not always match its string; for example, Q_MMS_MT_FROM_ACT_1 holds "q_mms_mt_act_1".
	 */
	final static String Q_MMS_MT_FROM_ACT_1 = "q_mms_mt_act_1";

	// 从act接收mt的消息队列
	final static String Q_MMS_MT_FROM_ACT_2 = "q_mms_mt_act_2";
	final static String Q_MMS_MT_FROM_ACT_3 = "q_mms_mt_act_3";
	// mt日志队列
	final static String Q_MMS_MT_LOG = "q_mms_mt_log";
	final static String Q_MMS_REPORT = "q_mms_report";
	// mo历史消息队列
	final static String Q_MO_OLD_MMS = "q_mo_old_mms";
	final static String Q_MO_OLD_SMS = "q_mo_old_sms";
	// 用户呼入消息
	final static String Q_MO_TO_ACT = "q_mo_act";
	// 接收应该转发给tp的消息
	final static String Q_MO_TO_ROUTE = "q_mo_route";
	/**
	 * Constant names may add "TO" and "FROM" that the queue strings omit, so refer to queues by
	 * their string values.
	 */
	final static String Q_MO_TO_TP = "q_mo_tp";
	// 来自MMS平台次，用于同步用户号码开通的数据
	final static String Q_MO_TO_TP_PROVISION = "q_mo_tp_provision";
	// 得到需要包头消息ID的消息
	final static String Q_MT_TP_MSGID = "q_mt_tp_msgid";
	// sms-MO日志队列(收到的所有短信)
	final static String Q_SMS_MO_LOG = "q_sms_mo_log";
	final static String Q_SMS_MT_FROM_ACT_1 = "q_sms_mt_act_1";
	final static String Q_SMS_MT_FROM_ACT_2 = "q_sms_mt_act_2";
	final static String Q_SMS_MT_FROM_ACT_3 = "q_sms_mt_act_3";
	// sms日志队列(已经正确交给tp)
	final static String Q_SMS_MT_LOG = "q_sms_mt_log";
	final static String Q_SMS_REPORT = "q_sms_report";

	final static String Q_WAP_PUSH_MT = "q_wap_push_mt";
}
