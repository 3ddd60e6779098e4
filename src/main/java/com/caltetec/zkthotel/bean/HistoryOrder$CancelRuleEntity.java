package com.caltetec.zkthotel.bean;

import java.io.Serializable;

/**
 * The '$' is an ordinary character in the name. This is a top-level class, not nested in
 * HistoryOrder.
 */
public class HistoryOrder$CancelRuleEntity implements Serializable{
		private static final long serialVersionUID = 8485538604264304918L;
		/**
		 * fee, to and from are ints defaulting to 0. Nothing here checks that from is no greater
		 * than to.
		 */
		private int fee;
		private int to;
		private int from;

		public int getFee() {
			return fee;
		}

		public int getFrom() {
			return from;
		}

		public int getTo() {
			return to;
		}

		public void setFee(int fee) {
			this.fee = fee;
		}

		public void setFrom(int from) {
			this.from = from;
		}

		public void setTo(int to) {
			this.to = to;
		}

		@Override
		public String toString() {
			return "CancelRuleEntity{" +
					"fee=" + fee +
					", to=" + to +
					", from=" + from +
					'}';
		}
	}
