/*
 * Translates integer reason codes into their symbolic MQRC_ names using a lookup table that is
 * built on first use. A single static HashMap, shared by all callers, starts as null. The first
 * time getErrorCodeName runs, it calls createErrorCodeNameMap to fill the table, and every later
 * call is a plain map lookup. Both methods are static synchronized, so the fill and every lookup
 * run under one class lock and no caller can see a half-filled table. A code with no entry is not
 * an error: the lookup falls back to the bare prefix string, so the result is never null.
 */
package com.lordanix.jms;

import java.util.HashMap;

/**
 * Holds no instance state. All of its behaviour is the static table plus the static lookup, so
 * callers never need an instance.
 */
public class JMSErrorCode
{
    /**
     * Shared table from numeric code to name, where null means it has not been built yet. Only the
     * two synchronized static methods read or write it, which keeps the plain HashMap consistent
     * across threads. Keys are boxed Integer values, and an int argument autoboxes to match them.
     */
    private static HashMap<Integer, String> errorCodeNameMap = null;
    /**
     * Builds the table once. It locks the same class monitor as getErrorCodeName, so a call from
     * there re-enters a lock it already holds. Java monitors are re-entrant, so this nested
     * acquisition does not block. The method is private, so getErrorCodeName is its only entry
     * point.
     */
    private static synchronized void createErrorCodeNameMap()
    {
        // Returning early once the table exists makes a repeated call do nothing. Entries are
        // therefore never inserted twice, and a table already in use is never replaced by a new
        // one.
        if (errorCodeNameMap != null)
        {
            return;
        }
        // The field is assigned before any entries go in. No lookup can see the empty or partly
        // filled table, because the class lock is held until every put below has finished.
        errorCodeNameMap = new HashMap<Integer, String>();
        // Entries run in strictly ascending key order from 2001 to 2423, and each key appears
        // once, so no put overwrites an earlier one. The sequence has gaps, and looking up any
        // missing value takes the fallback path in getErrorCodeName.
        errorCodeNameMap.put(2001, "MQRC_ALIAS_BASE_Q_TYPE_ERROR");
        errorCodeNameMap.put(2002, "MQRC_ALREADY_CONNECTED");
        errorCodeNameMap.put(2003, "MQRC_BACKED_OUT");
        errorCodeNameMap.put(2004, "MQRC_BUFFER_ERROR");
        errorCodeNameMap.put(2005, "MQRC_BUFFER_LENGTH_ERROR");
        errorCodeNameMap.put(2006, "MQRC_CHAR_ATTR_LENGTH_ERROR");
        errorCodeNameMap.put(2007, "MQRC_CHAR_ATTRS_ERROR");
        errorCodeNameMap.put(2008, "MQRC_CHAR_ATTRS_TOO_SHORT");
        errorCodeNameMap.put(2009, "MQRC_CONNECTION_BROKEN");
        errorCodeNameMap.put(2010, "MQRC_DATA_LENGTH_ERROR");
        errorCodeNameMap.put(2011, "MQRC_DYNAMIC_Q_NAME_ERROR");
        errorCodeNameMap.put(2012, "MQRC_ENVIRONMENT_ERROR");
        errorCodeNameMap.put(2013, "MQRC_EXPIRY_ERROR");
        errorCodeNameMap.put(2014, "MQRC_FEEDBACK_ERROR");
        // Key 2015 is skipped between the previous entry and this one, so getErrorCodeName(2015)
        // returns the bare prefix rather than a name.
        errorCodeNameMap.put(2016, "MQRC_GET_INHIBITED");
        errorCodeNameMap.put(2017, "MQRC_HANDLE_NOT_AVAILABLE");
        errorCodeNameMap.put(2018, "MQRC_HCONN_ERROR");
        errorCodeNameMap.put(2019, "MQRC_HOBJ_ERROR");
        errorCodeNameMap.put(2020, "MQRC_INHIBIT_VALUE_ERROR");
        errorCodeNameMap.put(2021, "MQRC_INT_ATTR_COUNT_ERROR");
        errorCodeNameMap.put(2022, "MQRC_INT_ATTR_COUNT_TOO_SMALL");
        errorCodeNameMap.put(2023, "MQRC_INT_ATTRS_ARRAY_ERROR");
        errorCodeNameMap.put(2024, "MQRC_SYNCPOINT_LIMIT_REACHED");
        errorCodeNameMap.put(2025, "MQRC_MAX_CONNS_LIMIT_REACHED");
        errorCodeNameMap.put(2026, "MQRC_MD_ERROR");
        errorCodeNameMap.put(2027, "MQRC_MISSING_REPLY_TO_Q");
        errorCodeNameMap.put(2029, "MQRC_MSG_TYPE_ERROR");
        errorCodeNameMap.put(2030, "MQRC_MSG_TOO_BIG_FOR_Q");
        errorCodeNameMap.put(2031, "MQRC_MSG_TOO_BIG_FOR_Q_MGR");
        // Key 2032 has no entry, nor does 2028 a few lines above. Each such gap behaves like any
        // unknown code and yields the fallback.
        errorCodeNameMap.put(2033, "MQRC_NO_MSG_AVAILABLE");
        errorCodeNameMap.put(2034, "MQRC_NO_MSG_UNDER_CURSOR");
        errorCodeNameMap.put(2035, "MQRC_NOT_AUTHORIZED");
        errorCodeNameMap.put(2036, "MQRC_NOT_OPEN_FOR_BROWSE");
        errorCodeNameMap.put(2037, "MQRC_NOT_OPEN_FOR_INPUT");
        errorCodeNameMap.put(2038, "MQRC_NOT_OPEN_FOR_INQUIRE");
        errorCodeNameMap.put(2039, "MQRC_NOT_OPEN_FOR_OUTPUT");
        errorCodeNameMap.put(2040, "MQRC_NOT_OPEN_FOR_SET");
        errorCodeNameMap.put(2041, "MQRC_OBJECT_CHANGED");
        errorCodeNameMap.put(2042, "MQRC_OBJECT_IN_USE");
        errorCodeNameMap.put(2043, "MQRC_OBJECT_TYPE_ERROR");
        errorCodeNameMap.put(2044, "MQRC_OD_ERROR");
        errorCodeNameMap.put(2045, "MQRC_OPTION_NOT_VALID_FOR_TYPE");
        errorCodeNameMap.put(2046, "MQRC_OPTIONS_ERROR");
        errorCodeNameMap.put(2047, "MQRC_PERSISTENCE_ERROR");
        errorCodeNameMap.put(2048, "MQRC_PERSISTENT_NOT_ALLOWED");
        errorCodeNameMap.put(2049, "MQRC_PRIORITY_EXCEEDS_MAXIMUM");
        errorCodeNameMap.put(2050, "MQRC_PRIORITY_ERROR");
        errorCodeNameMap.put(2051, "MQRC_PUT_INHIBITED");
        errorCodeNameMap.put(2052, "MQRC_Q_DELETED");
        errorCodeNameMap.put(2053, "MQRC_Q_FULL");
        // Key 2054 is absent, so the run of queue-related names jumps from 2053 straight to 2055.
        errorCodeNameMap.put(2055, "MQRC_Q_NOT_EMPTY");
        errorCodeNameMap.put(2056, "MQRC_Q_SPACE_NOT_AVAILABLE");
        errorCodeNameMap.put(2057, "MQRC_Q_TYPE_ERROR");
        errorCodeNameMap.put(2058, "MQRC_Q_MGR_NAME_ERROR");
        errorCodeNameMap.put(2059, "MQRC_Q_MGR_NOT_AVAILABLE");
        errorCodeNameMap.put(2061, "MQRC_REPORT_OPTIONS_ERROR");
        errorCodeNameMap.put(2062, "MQRC_SECOND_MARK_NOT_ALLOWED");
        errorCodeNameMap.put(2063, "MQRC_SECURITY_ERROR");
        errorCodeNameMap.put(2065, "MQRC_SELECTOR_COUNT_ERROR");
        errorCodeNameMap.put(2066, "MQRC_SELECTOR_LIMIT_EXCEEDED");
        errorCodeNameMap.put(2067, "MQRC_SELECTOR_ERROR");
        errorCodeNameMap.put(2068, "MQRC_SELECTOR_NOT_FOR_TYPE");
        errorCodeNameMap.put(2069, "MQRC_SIGNAL_OUTSTANDING");
        errorCodeNameMap.put(2070, "MQRC_SIGNAL_REQUEST_ACCEPTED");
        errorCodeNameMap.put(2071, "MQRC_STORAGE_NOT_AVAILABLE");
        errorCodeNameMap.put(2072, "MQRC_SYNCPOINT_NOT_AVAILABLE");
        errorCodeNameMap.put(2075, "MQRC_TRIGGER_CONTROL_ERROR");
        errorCodeNameMap.put(2076, "MQRC_TRIGGER_DEPTH_ERROR");
        errorCodeNameMap.put(2077, "MQRC_TRIGGER_MSG_PRIORITY_ERR");
        errorCodeNameMap.put(2078, "MQRC_TRIGGER_TYPE_ERROR");
        errorCodeNameMap.put(2079, "MQRC_TRUNCATED_MSG_ACCEPTED");
        errorCodeNameMap.put(2080, "MQRC_TRUNCATED_MSG_FAILED");
        errorCodeNameMap.put(2082, "MQRC_UNKNOWN_ALIAS_BASE_Q");
        errorCodeNameMap.put(2085, "MQRC_UNKNOWN_OBJECT_NAME");
        errorCodeNameMap.put(2086, "MQRC_UNKNOWN_OBJECT_Q_MGR");
        errorCodeNameMap.put(2087, "MQRC_UNKNOWN_REMOTE_Q_MGR");
        errorCodeNameMap.put(2090, "MQRC_WAIT_INTERVAL_ERROR");
        errorCodeNameMap.put(2091, "MQRC_XMIT_Q_TYPE_ERROR");
        errorCodeNameMap.put(2092, "MQRC_XMIT_Q_USAGE_ERROR");
        errorCodeNameMap.put(2093, "MQRC_NOT_OPEN_FOR_PASS_ALL");
        errorCodeNameMap.put(2094, "MQRC_NOT_OPEN_FOR_PASS_IDENT");
        errorCodeNameMap.put(2095, "MQRC_NOT_OPEN_FOR_SET_ALL");
        errorCodeNameMap.put(2096, "MQRC_NOT_OPEN_FOR_SET_IDENT");
        errorCodeNameMap.put(2097, "MQRC_CONTEXT_HANDLE_ERROR");
        errorCodeNameMap.put(2098, "MQRC_CONTEXT_NOT_AVAILABLE");
        errorCodeNameMap.put(2099, "MQRC_SIGNAL1_ERROR");
        errorCodeNameMap.put(2100, "MQRC_OBJECT_ALREADY_EXISTS");
        errorCodeNameMap.put(2101, "MQRC_OBJECT_DAMAGED");
        errorCodeNameMap.put(2102, "MQRC_RESOURCE_PROBLEM");
        errorCodeNameMap.put(2103, "MQRC_ANOTHER_Q_MGR_CONNECTED");
        errorCodeNameMap.put(2104, "MQRC_UNKNOWN_REPORT_OPTION");
        errorCodeNameMap.put(2105, "MQRC_STORAGE_CLASS_ERROR");
        errorCodeNameMap.put(2106, "MQRC_COD_NOT_VALID_FOR_XCF_Q");
        errorCodeNameMap.put(2107, "MQRC_XWAIT_CANCELED");
        errorCodeNameMap.put(2108, "MQRC_XWAIT_ERROR");
        errorCodeNameMap.put(2109, "MQRC_SUPPRESSED_BY_EXIT");
        errorCodeNameMap.put(2110, "MQRC_FORMAT_ERROR");
        errorCodeNameMap.put(2111, "MQRC_SOURCE_CCSID_ERROR");
        errorCodeNameMap.put(2112, "MQRC_SOURCE_INTEGER_ENC_ERROR");
        errorCodeNameMap.put(2113, "MQRC_SOURCE_DECIMAL_ENC_ERROR");
        errorCodeNameMap.put(2114, "MQRC_SOURCE_FLOAT_ENC_ERROR");
        errorCodeNameMap.put(2115, "MQRC_TARGET_CCSID_ERROR");
        errorCodeNameMap.put(2116, "MQRC_TARGET_INTEGER_ENC_ERROR");
        errorCodeNameMap.put(2117, "MQRC_TARGET_DECIMAL_ENC_ERROR");
        errorCodeNameMap.put(2118, "MQRC_TARGET_FLOAT_ENC_ERROR");
        errorCodeNameMap.put(2119, "MQRC_NOT_CONVERTED");
        errorCodeNameMap.put(2120, "MQRC_CONVERTED_MSG_TOO_BIG");
        errorCodeNameMap.put(2121, "MQRC_NO_EXTERNAL_PARTICIPANTS");
        errorCodeNameMap.put(2122, "MQRC_PARTICIPANT_NOT_AVAILABLE");
        errorCodeNameMap.put(2123, "MQRC_OUTCOME_MIXED");
        errorCodeNameMap.put(2124, "MQRC_OUTCOME_PENDING");
        errorCodeNameMap.put(2127, "MQRC_ADAPTER_STORAGE_SHORTAGE");
        errorCodeNameMap.put(2129, "MQRC_ADAPTER_CONN_LOAD_ERROR");
        errorCodeNameMap.put(2130, "MQRC_ADAPTER_SERV_LOAD_ERROR");
        errorCodeNameMap.put(2131, "MQRC_ADAPTER_DEFS_ERROR");
        errorCodeNameMap.put(2132, "MQRC_ADAPTER_DEFS_LOAD_ERROR");
        errorCodeNameMap.put(2133, "MQRC_ADAPTER_CONV_LOAD_ERROR");
        // Only lookups by key are ever made, so the order of these puts has no effect on results.
        // The ascending layout just lets a reader find a code quickly or spot where a gap such as
        // 2134–2135 lies.
        errorCodeNameMap.put(2136, "MQRC_MULTIPLE_REASONS");
        errorCodeNameMap.put(2137, "MQRC_OPEN_FAILED");
        errorCodeNameMap.put(2138, "MQRC_ADAPTER_DISC_LOAD_ERROR");
        errorCodeNameMap.put(2139, "MQRC_CNO_ERROR");
        errorCodeNameMap.put(2140, "MQRC_CICS_WAIT_FAILED");
        errorCodeNameMap.put(2141, "MQRC_DLH_ERROR");
        errorCodeNameMap.put(2142, "MQRC_HEADER_ERROR");
        errorCodeNameMap.put(2143, "MQRC_SOURCE_LENGTH_ERROR");
        errorCodeNameMap.put(2144, "MQRC_TARGET_LENGTH_ERROR");
        errorCodeNameMap.put(2145, "MQRC_SOURCE_BUFFER_ERROR");
        errorCodeNameMap.put(2146, "MQRC_TARGET_BUFFER_ERROR");
        errorCodeNameMap.put(2150, "MQRC_DBCS_ERROR");
        errorCodeNameMap.put(2152, "MQRC_OBJECT_NAME_ERROR");
        errorCodeNameMap.put(2153, "MQRC_OBJECT_Q_MGR_NAME_ERROR");
        errorCodeNameMap.put(2154, "MQRC_RECS_PRESENT_ERROR");
        errorCodeNameMap.put(2155, "MQRC_OBJECT_RECORDS_ERROR");
        errorCodeNameMap.put(2156, "MQRC_RESPONSE_RECORDS_ERROR");
        errorCodeNameMap.put(2157, "MQRC_ASID_MISMATCH");
        errorCodeNameMap.put(2158, "MQRC_PMO_RECORD_FLAGS_ERROR");
        errorCodeNameMap.put(2159, "MQRC_PUT_MSG_RECORDS_ERROR");
        errorCodeNameMap.put(2160, "MQRC_CONN_ID_IN_USE");
        errorCodeNameMap.put(2161, "MQRC_Q_MGR_QUIESCING");
        errorCodeNameMap.put(2162, "MQRC_Q_MGR_STOPPING");
        errorCodeNameMap.put(2163, "MQRC_DUPLICATE_RECOV_COORD");
        // From here the keys grow sparser. After 2163 the next key is 2173, then 2183, so a code
        // such as 2170 has no entry and hits the fallback.
        errorCodeNameMap.put(2173, "MQRC_PMO_ERROR");
        errorCodeNameMap.put(2183, "MQRC_API_EXIT_LOAD_ERROR");
        errorCodeNameMap.put(2184, "MQRC_REMOTE_Q_NAME_ERROR");
        errorCodeNameMap.put(2185, "MQRC_INCONSISTENT_PERSISTENCE");
        errorCodeNameMap.put(2186, "MQRC_GMO_ERROR");
        errorCodeNameMap.put(2188, "MQRC_STOPPED_BY_CLUSTER_EXIT");
        errorCodeNameMap.put(2189, "MQRC_CLUSTER_RESOLUTION_ERROR");
        errorCodeNameMap.put(2190, "MQRC_CONVERTED_STRING_TOO_BIG");
        errorCodeNameMap.put(2191, "MQRC_TMC_ERROR");
        errorCodeNameMap.put(2192, "MQRC_PAGESET_FULL");
        errorCodeNameMap.put(2193, "MQRC_PAGESET_ERROR");
        errorCodeNameMap.put(2194, "MQRC_NAME_NOT_VALID_FOR_TYPE");
        errorCodeNameMap.put(2195, "MQRC_UNEXPECTED_ERROR");
        errorCodeNameMap.put(2196, "MQRC_UNKNOWN_XMIT_Q");
        errorCodeNameMap.put(2197, "MQRC_UNKNOWN_DEF_XMIT_Q");
        errorCodeNameMap.put(2198, "MQRC_DEF_XMIT_Q_TYPE_ERROR");
        errorCodeNameMap.put(2199, "MQRC_DEF_XMIT_Q_USAGE_ERROR");
        errorCodeNameMap.put(2200, "MQRC_MSG_MARKED_BROWSE_CO_OP");
        errorCodeNameMap.put(2201, "MQRC_NAME_IN_USE");
        errorCodeNameMap.put(2202, "MQRC_CONNECTION_QUIESCING");
        errorCodeNameMap.put(2203, "MQRC_CONNECTION_STOPPING");
        errorCodeNameMap.put(2204, "MQRC_ADAPTER_NOT_AVAILABLE");
        errorCodeNameMap.put(2206, "MQRC_MSG_ID_ERROR");
        errorCodeNameMap.put(2207, "MQRC_CORREL_ID_ERROR");
        errorCodeNameMap.put(2208, "MQRC_FILE_SYSTEM_ERROR");
        errorCodeNameMap.put(2209, "MQRC_NO_MSG_LOCKED");
        // The keys jump from 2209 to 2216, so every value from 2210 to 2215 resolves to the bare
        // prefix.
        errorCodeNameMap.put(2216, "MQRC_FILE_NOT_AUDITED");
        errorCodeNameMap.put(2217, "MQRC_CONNECTION_NOT_AUTHORIZED");
        errorCodeNameMap.put(2218, "MQRC_MSG_TOO_BIG_FOR_CHANNEL");
        errorCodeNameMap.put(2219, "MQRC_CALL_IN_PROGRESS");
        errorCodeNameMap.put(2220, "MQRC_RMH_ERROR");
        errorCodeNameMap.put(2222, "MQRC_Q_MGR_ACTIVE");
        errorCodeNameMap.put(2223, "MQRC_Q_MGR_NOT_ACTIVE");
        errorCodeNameMap.put(2224, "MQRC_Q_DEPTH_HIGH");
        errorCodeNameMap.put(2225, "MQRC_Q_DEPTH_LOW");
        errorCodeNameMap.put(2226, "MQRC_Q_SERVICE_INTERVAL_HIGH");
        errorCodeNameMap.put(2227, "MQRC_Q_SERVICE_INTERVAL_OK");
        errorCodeNameMap.put(2232, "MQRC_UNIT_OF_WORK_NOT_STARTED");
        errorCodeNameMap.put(2233, "MQRC_CHANNEL_AUTO_DEF_OK");
        errorCodeNameMap.put(2234, "MQRC_CHANNEL_AUTO_DEF_ERROR");
        errorCodeNameMap.put(2235, "MQRC_CFH_ERROR");
        errorCodeNameMap.put(2236, "MQRC_CFIL_ERROR");
        errorCodeNameMap.put(2237, "MQRC_CFIN_ERROR");
        errorCodeNameMap.put(2238, "MQRC_CFSL_ERROR");
        errorCodeNameMap.put(2239, "MQRC_CFST_ERROR");
        errorCodeNameMap.put(2241, "MQRC_INCOMPLETE_GROUP");
        errorCodeNameMap.put(2242, "MQRC_INCOMPLETE_MSG");
        errorCodeNameMap.put(2243, "MQRC_INCONSISTENT_CCSIDS");
        errorCodeNameMap.put(2244, "MQRC_INCONSISTENT_ENCODINGS");
        errorCodeNameMap.put(2245, "MQRC_INCONSISTENT_UOW");
        errorCodeNameMap.put(2246, "MQRC_INVALID_MSG_UNDER_CURSOR");
        errorCodeNameMap.put(2247, "MQRC_MATCH_OPTIONS_ERROR");
        errorCodeNameMap.put(2248, "MQRC_MDE_ERROR");
        errorCodeNameMap.put(2249, "MQRC_MSG_FLAGS_ERROR");
        errorCodeNameMap.put(2250, "MQRC_MSG_SEQ_NUMBER_ERROR");
        errorCodeNameMap.put(2251, "MQRC_OFFSET_ERROR");
        errorCodeNameMap.put(2252, "MQRC_ORIGINAL_LENGTH_ERROR");
        errorCodeNameMap.put(2253, "MQRC_SEGMENT_LENGTH_ZERO");
        errorCodeNameMap.put(2255, "MQRC_UOW_NOT_AVAILABLE");
        errorCodeNameMap.put(2256, "MQRC_WRONG_GMO_VERSION");
        errorCodeNameMap.put(2257, "MQRC_WRONG_MD_VERSION");
        errorCodeNameMap.put(2258, "MQRC_GROUP_ID_ERROR");
        errorCodeNameMap.put(2259, "MQRC_INCONSISTENT_BROWSE");
        errorCodeNameMap.put(2260, "MQRC_XQH_ERROR");
        errorCodeNameMap.put(2261, "MQRC_SRC_ENV_ERROR");
        errorCodeNameMap.put(2262, "MQRC_SRC_NAME_ERROR");
        errorCodeNameMap.put(2263, "MQRC_DEST_ENV_ERROR");
        errorCodeNameMap.put(2264, "MQRC_DEST_NAME_ERROR");
        errorCodeNameMap.put(2265, "MQRC_TM_ERROR");
        errorCodeNameMap.put(2266, "MQRC_CLUSTER_EXIT_ERROR");
        errorCodeNameMap.put(2267, "MQRC_CLUSTER_EXIT_LOAD_ERROR");
        errorCodeNameMap.put(2268, "MQRC_CLUSTER_PUT_INHIBITED");
        errorCodeNameMap.put(2269, "MQRC_CLUSTER_RESOURCE_ERROR");
        errorCodeNameMap.put(2270, "MQRC_NO_DESTINATIONS_AVAILABLE");
        // Keys 2271 to 2273 are absent, and so are 2275 and 2276 just after this entry.
        errorCodeNameMap.put(2274, "MQRC_OPTION_ENVIRONMENT_ERROR");
        errorCodeNameMap.put(2277, "MQRC_CD_ERROR");
        errorCodeNameMap.put(2278, "MQRC_CLIENT_CONN_ERROR");
        errorCodeNameMap.put(2279, "MQRC_CHANNEL_STOPPED_BY_USER");
        errorCodeNameMap.put(2280, "MQRC_HCONFIG_ERROR");
        errorCodeNameMap.put(2281, "MQRC_FUNCTION_ERROR");
        errorCodeNameMap.put(2282, "MQRC_CHANNEL_STARTED");
        errorCodeNameMap.put(2283, "MQRC_CHANNEL_STOPPED");
        errorCodeNameMap.put(2284, "MQRC_CHANNEL_CONV_ERROR");
        errorCodeNameMap.put(2285, "MQRC_SERVICE_NOT_AVAILABLE");
        errorCodeNameMap.put(2286, "MQRC_INITIALIZATION_FAILED");
        errorCodeNameMap.put(2287, "MQRC_TERMINATION_FAILED");
        errorCodeNameMap.put(2288, "MQRC_UNKNOWN_Q_NAME");
        errorCodeNameMap.put(2289, "MQRC_SERVICE_ERROR");
        errorCodeNameMap.put(2290, "MQRC_Q_ALREADY_EXISTS");
        errorCodeNameMap.put(2291, "MQRC_USER_ID_NOT_AVAILABLE");
        errorCodeNameMap.put(2292, "MQRC_UNKNOWN_ENTITY");
        errorCodeNameMap.put(2293, "MQRC_UNKNOWN_AUTH_ENTITY");
        errorCodeNameMap.put(2294, "MQRC_UNKNOWN_REF_OBJECT");
        errorCodeNameMap.put(2295, "MQRC_CHANNEL_ACTIVATED");
        errorCodeNameMap.put(2296, "MQRC_CHANNEL_NOT_ACTIVATED");
        errorCodeNameMap.put(2297, "MQRC_UOW_CANCELED");
        errorCodeNameMap.put(2298, "MQRC_FUNCTION_NOT_SUPPORTED");
        errorCodeNameMap.put(2299, "MQRC_SELECTOR_TYPE_ERROR");
        errorCodeNameMap.put(2300, "MQRC_COMMAND_TYPE_ERROR");
        errorCodeNameMap.put(2301, "MQRC_MULTIPLE_INSTANCE_ERROR");
        errorCodeNameMap.put(2302, "MQRC_SYSTEM_ITEM_NOT_ALTERABLE");
        errorCodeNameMap.put(2303, "MQRC_BAG_CONVERSION_ERROR");
        errorCodeNameMap.put(2304, "MQRC_SELECTOR_OUT_OF_RANGE");
        errorCodeNameMap.put(2305, "MQRC_SELECTOR_NOT_UNIQUE");
        errorCodeNameMap.put(2306, "MQRC_INDEX_NOT_PRESENT");
        errorCodeNameMap.put(2307, "MQRC_STRING_ERROR");
        errorCodeNameMap.put(2308, "MQRC_ENCODING_NOT_SUPPORTED");
        errorCodeNameMap.put(2309, "MQRC_SELECTOR_NOT_PRESENT");
        errorCodeNameMap.put(2310, "MQRC_OUT_SELECTOR_ERROR");
        errorCodeNameMap.put(2311, "MQRC_STRING_TRUNCATED");
        errorCodeNameMap.put(2312, "MQRC_SELECTOR_WRONG_TYPE");
        errorCodeNameMap.put(2313, "MQRC_INCONSISTENT_ITEM_TYPE");
        errorCodeNameMap.put(2314, "MQRC_INDEX_ERROR");
        errorCodeNameMap.put(2315, "MQRC_SYSTEM_BAG_NOT_ALTERABLE");
        errorCodeNameMap.put(2316, "MQRC_ITEM_COUNT_ERROR");
        errorCodeNameMap.put(2317, "MQRC_FORMAT_NOT_SUPPORTED");
        errorCodeNameMap.put(2318, "MQRC_SELECTOR_NOT_SUPPORTED");
        errorCodeNameMap.put(2319, "MQRC_ITEM_VALUE_ERROR");
        errorCodeNameMap.put(2320, "MQRC_HBAG_ERROR");
        errorCodeNameMap.put(2321, "MQRC_PARAMETER_MISSING");
        errorCodeNameMap.put(2322, "MQRC_CMD_SERVER_NOT_AVAILABLE");
        errorCodeNameMap.put(2323, "MQRC_STRING_LENGTH_ERROR");
        errorCodeNameMap.put(2324, "MQRC_INQUIRY_COMMAND_ERROR");
        errorCodeNameMap.put(2325, "MQRC_NESTED_BAG_NOT_SUPPORTED");
        errorCodeNameMap.put(2326, "MQRC_BAG_WRONG_TYPE");
        errorCodeNameMap.put(2327, "MQRC_ITEM_TYPE_ERROR");
        errorCodeNameMap.put(2328, "MQRC_SYSTEM_BAG_NOT_DELETABLE");
        errorCodeNameMap.put(2329, "MQRC_SYSTEM_ITEM_NOT_DELETABLE");
        errorCodeNameMap.put(2330, "MQRC_CODED_CHAR_SET_ID_ERROR");
        errorCodeNameMap.put(2331, "MQRC_MSG_TOKEN_ERROR");
        errorCodeNameMap.put(2332, "MQRC_MISSING_WIH");
        errorCodeNameMap.put(2333, "MQRC_WIH_ERROR");
        errorCodeNameMap.put(2334, "MQRC_RFH_ERROR");
        errorCodeNameMap.put(2335, "MQRC_RFH_STRING_ERROR");
        errorCodeNameMap.put(2336, "MQRC_RFH_COMMAND_ERROR");
        errorCodeNameMap.put(2337, "MQRC_RFH_PARM_ERROR");
        errorCodeNameMap.put(2338, "MQRC_RFH_DUPLICATE_PARM");
        errorCodeNameMap.put(2339, "MQRC_RFH_PARM_MISSING");
        errorCodeNameMap.put(2340, "MQRC_CHAR_CONVERSION_ERROR");
        errorCodeNameMap.put(2341, "MQRC_UCS2_CONVERSION_ERROR");
        errorCodeNameMap.put(2342, "MQRC_DB2_NOT_AVAILABLE");
        errorCodeNameMap.put(2343, "MQRC_OBJECT_NOT_UNIQUE");
        errorCodeNameMap.put(2344, "MQRC_CONN_TAG_NOT_RELEASED");
        errorCodeNameMap.put(2345, "MQRC_CF_NOT_AVAILABLE");
        errorCodeNameMap.put(2346, "MQRC_CF_STRUC_IN_USE");
        errorCodeNameMap.put(2347, "MQRC_CF_STRUC_LIST_HDR_IN_USE");
        errorCodeNameMap.put(2348, "MQRC_CF_STRUC_AUTH_FAILED");
        errorCodeNameMap.put(2349, "MQRC_CF_STRUC_ERROR");
        errorCodeNameMap.put(2350, "MQRC_CONN_TAG_NOT_USABLE");
        errorCodeNameMap.put(2351, "MQRC_GLOBAL_UOW_CONFLICT");
        errorCodeNameMap.put(2352, "MQRC_LOCAL_UOW_CONFLICT");
        errorCodeNameMap.put(2353, "MQRC_HANDLE_IN_USE_FOR_UOW");
        errorCodeNameMap.put(2354, "MQRC_UOW_ENLISTMENT_ERROR");
        errorCodeNameMap.put(2355, "MQRC_UOW_MIX_NOT_SUPPORTED");
        errorCodeNameMap.put(2356, "MQRC_WXP_ERROR");
        errorCodeNameMap.put(2357, "MQRC_CURRENT_RECORD_ERROR");
        errorCodeNameMap.put(2358, "MQRC_NEXT_OFFSET_ERROR");
        errorCodeNameMap.put(2359, "MQRC_NO_RECORD_AVAILABLE");
        errorCodeNameMap.put(2360, "MQRC_OBJECT_LEVEL_INCOMPATIBLE");
        errorCodeNameMap.put(2361, "MQRC_NEXT_RECORD_ERROR");
        errorCodeNameMap.put(2362, "MQRC_BACKOUT_THRESHOLD_REACHED");
        errorCodeNameMap.put(2363, "MQRC_MSG_NOT_MATCHED");
        errorCodeNameMap.put(2364, "MQRC_JMS_FORMAT_ERROR");
        // Beyond 2364 only a handful of codes are mapped. This entry is followed directly by 2393,
        // so for example 2380 yields the fallback.
        errorCodeNameMap.put(2372, "MQRC_PARTICIPANT_NOT_DEFINED");
        errorCodeNameMap.put(2393, "MQRC_SSL_INITIALIZATION_ERROR");
        errorCodeNameMap.put(2396, "MQRC_SSL_NOT_ALLOWED");
        errorCodeNameMap.put(2397, "MQRC_JSSE_ERROR");
        errorCodeNameMap.put(2398, "MQRC_SSL_PEER_NAME_MISMATCH");
        errorCodeNameMap.put(2399, "MQRC_SSL_PEER_NAME_ERROR");
        errorCodeNameMap.put(2400, "MQRC_UNSUPPORTED_CIPHER_SUITE");
        errorCodeNameMap.put(2401, "MQRC_SSL_CERTIFICATE_REVOKED");
        errorCodeNameMap.put(2402, "MQRC_SSL_CERT_STORE_ERROR");
        errorCodeNameMap.put(2406, "MQRC_CLIENT_EXIT_LOAD_ERROR");
        errorCodeNameMap.put(2407, "MQRC_CLIENT_EXIT_ERROR");
        errorCodeNameMap.put(2409, "MQRC_SSL_KEY_RESET_ERROR");
        // Highest key in the table. Any code above 2423 has no entry and falls back, and so does
        // any code below 2001, including zero and negative values.
        errorCodeNameMap.put(2423, "MQRC_CLIENT_CHANNEL_CONFLICT");
    }

    /**
     * Returns the symbolic name for a code and builds the table lazily on the first call. For
     * example, getErrorCodeName(2035) finds the entry put earlier and returns MQRC_NOT_AUTHORIZED,
     * while getErrorCodeName(2015) finds nothing and returns MQRC_. The synchronized modifier
     * serializes all lookups, so concurrent callers still wait on each other after the table is
     * built.
     */
    public static synchronized String getErrorCodeName(int errorCode)
    {
        // The class lock is held, so no caller sees the map before it is filled. Only the first
        // call reaches createErrorCodeNameMap.
        if (errorCodeNameMap == null)
        {
            // The field is never set back to null, so this branch runs only on the very first
            // lookup. Every later call goes straight to the map.
            createErrorCodeNameMap();
        }
        // The int argument is autoboxed to Integer to match the map's key type. HashMap.get
        // returns null for an absent key, and the next check turns that into the fallback.
        String errorCodeName = errorCodeNameMap.get(errorCode);
        // Null here can only mean the code has no entry, because every value put into the table is
        // a non-null string literal.
        if (errorCodeName == null)
        {
            // The fallback is the shared prefix alone rather than an exception or null, so callers
            // can always concatenate or log the result. A caller that must tell an unknown code
            // apart has to compare against this exact string, which matches no stored entry
            // because every stored name has text after the prefix.
            return "MQRC_";
        }
        // A mapped code returns the name exactly as stored, so 2009, for instance, gives
        // MQRC_CONNECTION_BROKEN.
        return errorCodeName;
    }
}
