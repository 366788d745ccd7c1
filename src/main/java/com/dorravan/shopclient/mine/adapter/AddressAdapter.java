/*
 * ListView adapter listing delivery addresses: each row shows the consignee, phone and address.
 * The default address (default_add equal to "1") gets a "[默认地址]" tag in the orderSelectedColor
 * colour in front of its text. Rows are recycled through a Holder kept as the row view's tag.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.beans.AddressDetatils;
import com.dorravan.shopclient.mine.util.mixtextview.SimplifySpanBuild;
import com.dorravan.shopclient.mine.util.mixtextview.SpecialTextUnit;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor argument; the adapter keeps the caller's list
	 * object, so changes to it appear after notifyDataSetChanged.
	 */
	List<AddressDetatils> addresses = new ArrayList<AddressDetatils>();
	Context context;
    SVProgressHUD mSVProgressHUD;

	public AddressAdapter(Context context, List<AddressDetatils> addresses) {
		this.context = context;
		this.addresses = addresses;
        this.mSVProgressHUD = new SVProgressHUD(context);
	}

	
	@Override
	public int getCount() {
		
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and are not tied to an address.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=null;
		// A recycled row already carries its Holder as its tag; a new row is inflated and gets
		// one.
		if(convertView!=null){
			holder=(Holder)convertView.getTag();
		}else{
			convertView=View.inflate(context, R.layout.item_addresslist, null);
			holder=new Holder(convertView);
			convertView.setTag(holder);
		}
		AddressDetatils addressDetatils= addresses.get(position);
		holder.name.setText(addressDetatils.getConsignee());
		holder.tel.setText(addressDetatils.getTel());
		String address = addressDetatils.getAdd_name();
		LogUtils.e(addressDetatils.toString());
		// Only the exact string "1" marks the default address; any other value shows the plain
		// address.
		if (addressDetatils.getDefault_add().equals("1")){
			SimplifySpanBuild spanBuild = getSimplifySpanBuild(address,holder.address);
			holder.address.setText(spanBuild.build());
		}else{
			holder.address.setText(address);
		}
		return convertView;
	}

	/**
	 * Builds the coloured "[默认地址]" tag followed by the address in normal style, e.g. the tag then
	 * "Room 5, ..." on one line.
	 */
	private SimplifySpanBuild getSimplifySpanBuild(String string,TextView tv_address) {
		SimplifySpanBuild spanBuild = new SimplifySpanBuild(context, tv_address);

		spanBuild.appendSpecialUnit(new SpecialTextUnit("[默认地址]").setSpecialTextColor(context.getResources().getColor(R.color.orderSelectedColor)))
				.appendNormalText(string);
		return spanBuild;
	}


	class Holder{
		private TextView name,tel,address;
		public Holder(View view) {
			name=(TextView)view.findViewById(R.id.tv_username_item);
			tel=(TextView)view.findViewById(R.id.tv_tel_item);
			address=(TextView)view.findViewById(R.id.tv_address_item);
			view.setTag(this);
		}
	}
}
