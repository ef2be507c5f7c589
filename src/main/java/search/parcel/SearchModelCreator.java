/*
 * Rebuilds map search model objects (POI, district, geocoding, road, bus route and distance types)
 * from an Android Parcel through one Parcelable.Creator whose behaviour is chosen by an integer
 * type code fixed at construction. createFromParcel switches on that code, creates the matching
 * model and fills its fields by reading the parcel in a fixed order, in some cases after passing
 * the parcel to the model's own constructor. newArray switches on the same code to make a typed
 * array. Codes 0 to 28 each have their own branch, and any other code falls to District in
 * createFromParcel and to null in newArray.
 */
package search.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.IndoorDataV2;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.PoiNavi;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.poisearch.SubPoiItemV2;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.District;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.TaxiItemV2;

import java.util.ArrayList;

public final class SearchModelCreator implements Parcelable.Creator {
	/**
	 * Type code read by both methods. Being final, it makes one creator instance always decode the
	 * same model, for example 9 always yields a Tip and 26 a DistanceItem.
	 */
	public final int TYPE;// 类型

	public SearchModelCreator(int type) {
		this.TYPE = type;
	}

	/**
	 * Each read consumes the next value in the parcel, so the reads must follow exactly the order
	 * and kinds the writer used; swapping or skipping one read shifts every later field. Every
	 * branch, the default included, assigns result, so the initial null is always replaced.
	 */
	@Override
	public final Object createFromParcel(Parcel source) {
		Object result = null;
		switch (TYPE) {
		// The whole object comes from the PoiItemV2 constructor; this branch reads nothing else
		// itself.
		case 0:// POI信息(V2)
		{

			PoiItemV2 p = new PoiItemV2(source);
			result = p;
		}
			break;
		case 1:// 行政区信息
		{
			DistrictItem d = new DistrictItem();
			d.f = new ArrayList<DistrictItem>();
			d.g = new String[0];
			d.a = source.readString();
			d.b = source.readString();
			d.c = source.readString();
			d.d = source.readParcelable(LatLonPoint.class.getClassLoader());
			d.e = source.readString();
			d.f = source.createTypedArrayList(DistrictItem.CREATOR);
			// Count for the string array that follows. Only a count from 1 to 52,428,800 (50 ×
			// 1024 × 1024) leads to reading: a count of 3 allocates a three-slot array that
			// readStringArray fills, while 0, a negative count or a larger one reads no strings
			// and leaves g as the empty array set above.
			int paramInt = source.readInt();
			if ((paramInt <= 0) || (paramInt > 50 * 1024 * 1024))
				;
			else {
				d.g = new String[paramInt];
				source.readStringArray(d.g);
			}

			result = d;
		}
			break;
		case 2:// 区域查询条件
		{
			DistrictSearchQuery d = new DistrictSearchQuery();
			d.c = source.readString();
			d.d = source.readString();
			d.a = source.readInt();
			d.b = source.readInt();
			// Each boolean travels as one byte and is true only when that byte is exactly 1, so 0
			// or 2 both give false. The read order is e, g, f, which must match the writer's
			// order, not the letter order.
			d.e = (source.readByte() == 1);
			d.g = (source.readByte() == 1);
			d.f = (source.readByte() == 1);
			d.h = source.readInt();
			result = d;
		}
			break;
		case 3:// AOI
		{
			AoiItem a = new AoiItem();
			a.a = source.readString();
			a.b = source.readString();
			a.c = source.readString();
			a.d = source.readParcelable(LatLonPoint.class.getClassLoader());
			a.e = source.readFloat();
			a.f = source.readFloat();
			a.g = source.readString();
			result = a;
		}
			break;
		case 4:// 商圈
		{
			BusinessArea a = new BusinessArea();
			a.a = source.readParcelable(LatLonPoint.class.getClassLoader());
			a.b = source.readString();
			result = a;
		}
			break;
		case 5:// 正地理编码结果
		{
			GeocodeAddress g = new GeocodeAddress();
			g.a = source.readString();
			g.b = source.readString();
			g.c = source.readString();
			g.d = source.readString();
			g.e = source.readString();
			g.f = source.readString();
			g.g = source.readString();
			g.h = source.readString();
			// readValue expects a type tag before the point, unlike the readParcelable call used
			// for AoiItem, so this slot must have been written with writeValue; the cast then
			// fixes the type.
			g.i = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			g.j = source.readString();
			g.k = source.readString();
			g.l = source.readString();
			result = g;
		}
			break;
		case 6:// 逆地理编码结果
		{
			RegeocodeAddress r = new RegeocodeAddress();
			// These empty lists are all replaced by the readArrayList calls below. In the parcel
			// the road, crossroad and POI lists come before strings i and j, and the business area
			// and AOI lists come after them.
			r.l = new ArrayList<Road>();
			r.m = new ArrayList<Crossroad>();
			r.n = new ArrayList<PoiItem>();
			r.o = new ArrayList<BusinessArea>();
			r.p = new ArrayList<AoiItem>();
			r.a = source.readString();
			r.b = source.readString();
			r.c = source.readString();
			r.d = source.readString();
			r.e = source.readString();
			r.f = source.readString();
			r.g = source.readString();
			r.h = (StreetNumber) source.readValue(StreetNumber.class
					.getClassLoader());
			// readArrayList rebuilds each element with the given class loader and returns a plain
			// ArrayList, which is then stored in the typed field.
			r.l = source.readArrayList(Road.class.getClassLoader());
			r.m = source.readArrayList(Crossroad.class.getClassLoader());
			r.n = source.readArrayList(PoiItem.class.getClassLoader());
			r.i = source.readString();
			r.j = source.readString();
			r.o = source.readArrayList(BusinessArea.class.getClassLoader());
			r.p = source.readArrayList(AoiItem.class.getClassLoader());
			r.k = source.readString();
			r.q = source.readString();
			r.r = source.readString();
			result = r;
		}
			break;
		case 7:// 逆地理道路
		{
			RegeocodeRoad r = new RegeocodeRoad();
			r.a = source.readString();
			r.b = source.readString();
			r.c = source.readFloat();
			r.d = source.readString();
			r.e = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			result = r;
		}
			break;
		case 8:// 门牌号
		{
			StreetNumber s = new StreetNumber();
			s.a = source.readString();
			s.b = source.readString();
			s.c = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			s.d = source.readString();
			s.e = source.readFloat();
			result = s;
		}
			break;
		case 9:// 输入提示
		{
			Tip t = new Tip();
			// h starts as "" but is overwritten by the last read in this branch.
			t.h = "";
			// Strings are read in the order c, e, d, a, with the point between a and f, following
			// the writer's layout rather than the field letters.
			t.c = source.readString();
			t.e = source.readString();
			t.d = source.readString();
			t.a = source.readString();
			t.b = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			t.f = source.readString();
			t.g = source.readString();
			t.h = source.readString();
			result = t;
		}
			break;
		case 10:// 商家信息
		{
			Business b = new Business();
			b.a = source.readString();
			b.b = source.readString();
			b.c = source.readString();
			b.d = source.readString();
			b.e = source.readString();
			b.f = source.readString();
			b.g = source.readString();
			b.h = source.readString();
			b.i = source.readString();
			b.j = source.readString();
			result = b;
		}
			break;
		case 11:// POI关联室内地图信息
		{
			IndoorData i = new IndoorData();
			i.a = source.readString();
			i.b = source.readInt();
			i.c = source.readString();
			result = i;
		}
			break;
		case 12:// V2室内地图信息
		{
			IndoorDataV2 i = new IndoorDataV2();
			// The flag is carried as a length-prefixed boolean array and read into a one-slot
			// buffer, and only its single element is kept.
			boolean[] a = new boolean[1];
			source.readBooleanArray(a);
			i.a = a[0];
			i.b = source.readString();
			i.c = source.readInt();
			i.d = source.readString();
			result = i;
		}
			break;
		case 13:// 图片信息
		{
			Photo p = new Photo();
			p.a = source.readString();
			p.b = source.readString();
			result = p;
		}
			break;
		case 14:// PoiItem扩展
		{
			PoiItemExtension p = new PoiItemExtension();
			p.a = source.readString();
			p.b = source.readString();
			result = p;
		}
			break;
		case 15:// poi导航信息
		{
			PoiNavi p = new PoiNavi();
			p.a = source.readString();
			p.b = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			p.c = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			p.d = source.readString();
			result = p;
		}
			break;
		case 16:// 子POI类
		{
			SubPoiItem s = new SubPoiItem();
			s.a = source.readString();
			s.b = source.readString();
			s.c = source.readString();
			s.d = source.readInt();
			s.e = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			s.f = source.readString();
			s.g = source.readString();
			result = s;
		}
			break;
		case 17:// v2子POI类
		{
			SubPoiItemV2 s = new SubPoiItemV2();
			s.a = source.readString();
			s.b = source.readString();
			s.c = (LatLonPoint) source.readValue(LatLonPoint.class
					.getClassLoader());
			s.d = source.readString();
			s.e = source.readString();
			s.f = source.readString();
			result = s;
		}
			break;
		case 18:// 交叉路
		{
			// The constructor is given source first, so these six fields sit after that part of
			// the parcel and are read in the order g to l.
			Crossroad r = new Crossroad(source);
			r.g = source.readFloat();
			r.h = source.readString();
			r.i = source.readString();
			r.j = source.readString();
			r.k = source.readString();
			r.l = source.readString();
			result = r;
		}
			break;
		case 19:// 道路
			// The Road constructor alone builds the object from source; nothing further is read
			// here.
			result = new Road(source);
			break;
		case 20:// 公交路线
		{
			BusPath b = new BusPath(source);
			// Same pattern as Crossroad: after the constructor, a float, a one-element boolean
			// array, two floats and the BusStep list are read in that order. The empty list is
			// replaced by the list read from the parcel.
			b.h = new ArrayList<BusStep>();
			b.d = source.readFloat();
			boolean[] a = new boolean[1];
			source.readBooleanArray(a);
			b.e = a[0];
			b.f = source.readFloat();
			b.g = source.readFloat();
			b.h = source.createTypedArrayList(BusStep.CREATOR);
			result = b;
		}
			break;
		case 21:// v2公交路线
		{
			// The layout matches the BusPath branch, but the steps list is rebuilt with
			// BusStepV2.CREATOR.
			BusPathV2 b = new BusPathV2(source);
			b.h = new ArrayList<BusStepV2>();
			b.d = source.readFloat();
			boolean[] a = new boolean[1];
			source.readBooleanArray(a);
			b.e = a[0];
			b.f = source.readFloat();
			b.g = source.readFloat();
			b.h = source.createTypedArrayList(BusStepV2.CREATOR);
			result = b;
		}
			break;
		case 22:// 公交结果
		{
			// After the constructor come a float, the BusPath list and the query; this branch ends
			// there.
			BusRouteResult b = new BusRouteResult(source);
			b.d = new ArrayList<BusPath>();
			b.c = source.readFloat();
			b.d = source.createTypedArrayList(BusPath.CREATOR);
			b.e = (RouteSearch.BusRouteQuery) source
					.readParcelable(RouteSearch.BusRouteQuery.class
							.getClassLoader());
			result = b;
		}
			break;
		case 23:// v2公交结果
		{
			// The layout matches the BusRouteResult branch plus one trailing float f, so the two
			// result types cannot share a parcel format.
			BusRouteResultV2 b = new BusRouteResultV2(source);
			b.d = new ArrayList<BusPathV2>();
			b.c = source.readFloat();
			b.d = source.createTypedArrayList(BusPathV2.CREATOR);
			b.e = (RouteSearchV2.BusRouteQuery) source
					.readParcelable(RouteSearchV2.BusRouteQuery.class
							.getClassLoader());
			b.f = source.readFloat();
			result = b;
		}
			break;
		case 24:// 换乘路段
		{
			// Six parts are read in fixed order: walk item, bus line list, two doorways, railway
			// item and taxi item. Each single item is read with readParcelable, so each slot
			// carries its own class name.
			BusStep b = new BusStep();
			b.b = new ArrayList<RouteBusLineItem>();
			b.a = (RouteBusWalkItem) source
					.readParcelable(RouteBusWalkItem.class.getClassLoader());
			b.b = source.createTypedArrayList(RouteBusLineItem.CREATOR);
			b.c = (Doorway) source.readParcelable(Doorway.class
					.getClassLoader());
			b.d = (Doorway) source.readParcelable(Doorway.class
					.getClassLoader());
			b.e = (RouteRailwayItem) source
					.readParcelable(RouteRailwayItem.class.getClassLoader());
			b.f = (TaxiItem) source.readParcelable(TaxiItem.class
					.getClassLoader());
			result = b;
		}
			break;
		case 25:// v2换乘路段
		{
			// The layout matches the BusStep branch, with the last slot cast to TaxiItemV2.
			BusStepV2 b = new BusStepV2();
			b.b = new ArrayList<RouteBusLineItem>();
			b.a = (RouteBusWalkItem) source
					.readParcelable(RouteBusWalkItem.class.getClassLoader());
			b.b = source.createTypedArrayList(RouteBusLineItem.CREATOR);
			b.c = (Doorway) source.readParcelable(Doorway.class
					.getClassLoader());
			b.d = (Doorway) source.readParcelable(Doorway.class
					.getClassLoader());
			b.e = (RouteRailwayItem) source
					.readParcelable(RouteRailwayItem.class.getClassLoader());
			b.f = (TaxiItemV2) source.readParcelable(TaxiItem.class
					.getClassLoader());
			result = b;
		}
			break;
		case 26:// 距离
		{
			DistanceItem d = new DistanceItem();
			// These presets are each overwritten by the next four reads, so the parcel alone
			// decides a, b, c and d.
			d.a = 1;
			d.b = 1;
			d.c = 0.0F;
			d.d = 0.0F;
			d.a = source.readInt();
			d.b = source.readInt();
			d.c = source.readFloat();
			d.d = source.readFloat();
			d.e = source.readString();
			d.f = source.readInt();
			result = d;
		}
			break;
		case 27:// 距离结果
		{
			DistanceResult d = new DistanceResult();
			// a is replaced at once by the list rebuilt with DistanceItem.CREATOR.
			d.a = null;
			d.a = source.createTypedArrayList(DistanceItem.CREATOR);
			result = d;
		}
			break;
		case 28:// 距离查询
		{
			DistanceSearch.DistanceQuery d = new DistanceSearch.DistanceQuery();
			// a, b, d and e are preset and then each overwritten by the reads below; c has no
			// preset and comes only from the parcel, between the point list and the string d.
			d.a = 1;
			d.b = new ArrayList<LatLonPoint>();
			d.d = "base";
			d.e = 4;
			d.a = source.readInt();
			d.b = source.createTypedArrayList(LatLonPoint.CREATOR);
			d.c = ((LatLonPoint) source.readParcelable(LatLonPoint.class
					.getClassLoader()));
			d.d = source.readString();
			d.e = source.readInt();
			result = d;
		}
			break;
		// Any code outside 0 to 28, negatives included, lands here and reads two strings into a
		// District.
		default:
			District d = new District();
			d.a = source.readString();
			d.b = source.readString();
			result = d;
			break;
		}
		return result;
	}

	/**
	 * Typed arrays are built only for codes 0 to 4, 10 to 12, 14, 22, 23 and 26 to 28; every other
	 * code returns null whatever the size. For example, TYPE 26 with size 4 gives a
	 * DistanceItem[4] of null slots, while TYPE 5 gives null.
	 */
	@Override
	public final Object[] newArray(int size) {
		Object[] result = null;
		switch (TYPE) {
		case 0:
			result = new PoiItemV2[size];
			break;
		case 1:
			result = new DistrictItem[size];
			break;
		case 2:
			result = new DistrictSearchQuery[size];
			break;
		case 3:
			result = new AoiItem[size];
			break;
		case 4:
			result = new BusinessArea[size];
			break;
		case 5:
			result = null;
			break;
		case 6:
			result = null;
			break;
		case 7:
			result = null;
			break;
		case 8:
			result = null;
			break;
		case 9:
			result = null;
			break;
		case 10:
			result = new Business[size];
			break;
		case 11:
			result = new IndoorData[size];
			break;
		case 12:
			result = new IndoorDataV2[size];
			break;
		case 13:
			result = null;
			break;
		case 14:
			result = new PoiItemExtension[size];
			break;
		case 15:
			result = null;
			break;
		case 16:
			result = null;
			break;
		case 17:
			result = null;
			break;
		case 18:
			result = null;
			break;
		case 19:
			result = null;
			break;
		case 20:
			result = null;
			break;
		case 21:
			result = null;
			break;
		case 22:
			result = new BusRouteResult[size];
			break;
		case 23:
			result = new BusRouteResultV2[size];
			break;
		case 24:
			result = null;
			break;
		case 25:
			result = null;
			break;
		case 26:
			result = new DistanceItem[size];
			break;
		case 27:
			result = new DistanceResult[size];
			break;
		case 28:
			result = new DistanceSearch.DistanceQuery[size];
			break;
		default:
			result = null;
			break;
		}
		return result;
	}
	
}
