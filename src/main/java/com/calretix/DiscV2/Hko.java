/*
 * Builds one Java string holding an HTML page and its script: a calculator that subtracts or adds
 * percentages or fixed sums to an entered amount. getH writes the markup first: a hidden row
 * template, the amount field, an empty row container, and total and difference displays, with
 * labels read from Android string resources through Content.mThis. The script copies the template
 * into the container for each row, and calc folds every row onto the amount in page order to show
 * the total and its gap from the amount. Each key release in an input runs isNum and calc, so the
 * figures follow every edit.
 */
package com.calretix.DiscV2;

public class Hko {
	/**
	 * Reads Content.mThis on every call, so it must be set before getH runs or the first resource
	 * lookup throws.
	 */
	public static String getH() {

		String h = "";

		// Pad the page with leading whitespace before the markup
		for (int i = 0; i < 1000; i++) {
			h += "                                                                                        ";
		}
		h += "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'>";
		h += "<meta name='viewport' content='user-scalable=yes, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>";
		h += "<meta name='apple-mobile-web-app-capable' content='yes'>";
		h += "<meta name='apple-mobile-web-app-status-bar-style' content='black'>";
		h += "<title></title>";
		h += "  ";
		h += "  ";
		h += "  </HEAD>";
		h += " <BODY bgcolor='' topmargin=0>";
		// Hidden template row; its controls come first in the page, so index 0 of the sel1 and
		// txtSale collections is always this template, never a live row.
		h += "<div class='' id='addc' style='display:none'>";
		h += "	<div class='sc' id='addcc' >";
		h += "	<table><tr><td  width=39% align=right>		<span style='width:90%;text-align:left'>";
		h += "				<select id='sel1'  onchange='calc()'>";
		// Option values 1 to 4 pick the branch in calc: percent off, fixed sum off, percent on,
		// fixed sum on.
		h += "				<option value='1'>% "+Content.mThis.getResources().getString(R.string.s01)+" -</option>";
		h += "				<option value='2'>"+Content.mThis.getResources().getString(R.string.s02)+"  -</option>";
		h += "				<option value='3'>% "+Content.mThis.getResources().getString(R.string.s03)+"  +</option>";
		h += "				<option value='4'>"+Content.mThis.getResources().getString(R.string.s04)+" +</option>";
		h += "				</select>";
		h += "			</span>";
		h += "</td>";
		h += "<td  width=39%>			<span style='text-align:right'>";
		h += "				<input type=number   id='txtSale' value='' style='text-align:right;width:90%'  onkeydown='isNum(this);'";
		h += "		onkeyup='isNum(this);calc()' >";
		h += "			</span></td>";
		h += "<td  width=10%>";
		h += "			<span >";
		h += "			&nbsp;&nbsp;&nbsp;&nbsp;<span onclick='delAddc(this)'>&nbsp;&nbsp;<font color=blue>X</font>&nbsp;</span>";
		h += "			</span></td></tr></table>";
		h += "	</div>";
		h += "";
		h += "</div>";
		h += "";
		h += "";
		h += "";
		h += "";
		h += "";
		h += "<center>";
		h += "<br>";
		h += "<div  style='background:;width:100%' >";
		h += "<table><tr><td  width=39% align=right>		<span style='text-align:left;'>";
		h += "	<b>"+Content.mThis.getResources().getString(R.string.s05)+":</b>";
		h += "	</span>";
		h += "</td>";
		h += "	<td  width=39%><span style='text-align:right'>";
		h += "		<input type=number  id='amount' value='' style='text-align:right;width:90%;ime-mode: disabled;' ";
		h += "		onkeydown='isNum(this);'";
		h += "		onkeyup='isNum(this);calc()'";
		h += "		>";
		h += "	</span></td>";
		h += "<td  width=10%>	<span style='width:10%'> &nbsp;";
		h += "	</span>";
		h += "</td></tr></table>";
		h += "</div><br>";
		h += "";
		h += "";
		// Rows added by add_a are appended here as spans holding copies of the template markup.
		h += "<div id='cont'  bgcolor=''  style='background:;width:100%'>";
		h += "	";
		h += "</div>";
		h += "";
		h += "<hr width='100%' height='130px' style='height:1px'>";
		h += "";
		h += "";
		h += "<div  style='background:;width:100%;height:;margin: 0 auto;vertical-align:middle;text-align:right' >";
		h += "";
		// Filled by calc with one of two resource labels, depending on whether the total fell
		// below the amount or rose above it.
		h += "<span style='width:30%;height:;text-align:left;;margin: 0 auto;vertical-align:middle;' id='addtext'>";
		h += "</span>:&nbsp;&nbsp;";
		h += "<span style='width:50%;height:;text-align:right;color:;font-size:15px;margin: 0 auto;vertical-align:middle;' id='discount'>";
		h += "	<b>0</b>";
		h += "	</span>";
		h += "<br><span style='width:30%;height:;text-align:left;;margin: 0 auto;vertical-align:middle;'>";
		h += "	";
		h += "	"+Content.mThis.getResources().getString(R.string.s06)+":&nbsp;&nbsp;";
		h += "	</span>";
		h += "	<span style='width:50%;height:;text-align:right;color:;font-size:20px;margin: 0 auto;vertical-align:middle;' id='total'>";
		h += "	<b>0</b>";
		h += "	</span>";
		h += "";
		h += "	<span style='width:10%'>";
		h += "	</span>";
		h += "	";
		h += "</div>";
		h += "";
		h += " </BODY>";
		h += "</html>";
		// Content calls initJs once the page has loaded. Until then 'cont' holds no rows.
		h += "<script>";
		
		// Allows digits and a single '.', rejecting a second dot when the value already holds one.
		h += "function num_only(v){ ";
		h +="if(v.indexOf('.') > -1 && event.keyCode == 46) event.returnValue=false;";
		h +="if(((event.keyCode<48) || (event.keyCode>57)) && (event.keyCode != 46)) { ";
		h +="event.returnValue=false; ";
        h +="} ";
		h +="}";
		h += "var arr1 = new Array();";
		h += "var arr2  = new Array();";
		h += "";
		h += "function add_a()";
		h += "{";
		h += "	 arr1 = new Array();";
		h += "	 arr2  = new Array();";
		h += "	";
		// Starts at 1 to skip the template controls; stops at the first missing txtSale so sel1
		// and txtSale stay paired.
		h += "	for(var i = 1; i <  sel1.length; i++)";
		h += "	{";
		h += "		if(txtSale[i] == null ) break;";
		h += "		arr1[i] = sel1[i].value;";
		h += "		arr2[i] = txtSale[i].value;";
		h += "	}";
		// The new row is built from the template's markup, so its controls start blank.
		h += "	str = addc.innerHTML;";
		h += "	var span = document.createElement('SPAN'); 	";
		h += "	span.innerHTML = str ;";
		h += "	cont.appendChild(span); ";
		// Writes the saved choices and numbers back into the earlier rows after the append.
		h += "	for(var i = 1; i <  arr1.length; i++)";
		h += "	{";
		h += "		 sel1[i].value = arr1[i];";
		h += "		 txtSale[i].value = arr2[i];";
		h += "	}";
		h += "	calc();";
		h += "}";
		h += "function calc()";
		h += "{";
		h += "	var sum;";
		h += "	sum = amount.value ;";
		h += "	if(sum =='') sum =0;";
		h += "	sum = parseFloat(sum) ;";
		h += "";
		h += "";
		h += "	var add;";
		// Rows apply in order and percent rows use the running sum, so order changes the result:
		// amount 10000, then 10 percent off gives 9000, then 500 added gives 9500.
		h += "	for(var i =1; i < sel1.length; i++)";
		h += "	{";
		h += "		if(txtSale[i] == null ) break;";
		h += "		add = txtSale[i].value ;";
		h += "		if(add =='') add =0;";
		h += "		add = parseFloat(add) ;";
		h += "		";
		h += "		if(sel1[i].value=='1')";
		h += "		{";
		h += "			add = (sum) * add * -1	 *0.01;";
		h += "		}";
		h += "		else if(sel1[i].value=='2')";
		h += "		{";
		h += "			add = add * -1	 ;";
		h += "		}";
		h += "		else if(sel1[i].value=='3')";
		h += "		{";
		h += "			add =(sum) * add  *0.01;";
		h += "		}";
		h += "		else if(sel1[i].value=='4')";
		h += "		{";
		h += "			add = add ;";
		h += "		}";
		h += "		sum = sum +add;";
		h += "	}";
		h += "";
		h += "	total.innerText = number_format(sum);";
		// For the example above, 10000 minus 9500 gives 500, which is not negative, so 500 shows
		// with the s01 label; a total above the amount shows the excess with the s03 label.
		h += "	var disamount = amount.value-sum;";
		h += " if(disamount >= 0)"+"	{discount.innerText = number_format(amount.value-sum);addtext.innerText = '"+Content.mThis.getResources().getString(R.string.s01)+"'; }else{discount.innerText = number_format(sum -amount.value);addtext.innerText = '"+Content.mThis.getResources().getString(R.string.s03)+"'; }";
		h += "	";
		h += "}";
		h += "function delAddc(obj)";
		h += "{";
		// From the clicked span, three steps up reach the table row; hiding and emptying it
		// removes its controls from sel1 and txtSale, so calc stops counting it.
		h += "	obj.parentNode.parentNode.parentNode.style.display ='none' ; ";
		h += "	obj.parentNode.parentNode.parentNode.innerHTML ='';";
		h += "	calc();";
		h += "}";
		h += "function initJs()";
		h += "{";
		h += "add_a();";
		h += "}";
		// Last value that passed isNum, used to restore a field after non-numeric input.
		h += "var num =0 ;";
		h += "function isNum(obj)";
		h += "{";
		// Puts back the last accepted value; num is shared by every field, so the restored text
		// may come from a different input.
		h += "	if (isNaN(obj.value) == true ){ ";
		h += "	obj.value = trim(num+'');";
		h += "	return;";
		h += "	}";
		h += "	num = trim(obj.value);";
		h += "}";
		h += "function trim(str)";
		h += "{";
		// Strips only leading and trailing spaces, not tabs or other whitespace.
		h += "	return str.replace(/(^ +| +$)/g,'');";
		h += "}";
		h += "";
		h += "";
		
		h+="function number_format(v){ ";
		// Grouping and decimal marks follow the browser locale.
		h+="  return v.toLocaleString();    ";
		h+="}";
		
		// Drops any fractional part and inserts a comma every three digits from the right, so
		// '1234567.89' becomes '1,234,567'.
		h+="function number_format2(v){ ";
		h+="		v = v+'';";
		h+="		var arr = v.split('.');";
		h+="		if(arr.length > 1)";
		h+="		{";
		h+="			var str = arr[0];";
		h+="		}else{";
		h+="			var str =v;";
		h+="		}";
		h+="        str = ''+str+''; ";
		h+="        var retValue = ''; ";
		h+="        for(i=0; i<str.length; i++){ ";
		h+="		if(i > 0 && (i%3)==0) { ";
		h+="		retValue = str.charAt(str.length - i -1) + ',' + retValue; ";
		h+="					} else { ";
		h+="						retValue = str.charAt(str.length - i -1) + retValue; ";
		h+="					} ";
		h+="				} ";
		h+="		if(arr.length > 1)";
		h+="		{			";
		h+="			  return retValue ;";
		h+="		}else{";
		h+="			  return retValue; ";
		h+="		}";
		h+="      ";
		h+="}";
		h += "function rrset()";
		h += "{";
		// Empties every row and the amount, adds one blank row through add_a, and recalculates so
		// both displays show 0.
		h += "	cont.innerHTML ='' ;";
		h += "	amount.value ='' ;";
		h += "	add_a() ;";
		h += "	calc() ;";
		h += "}";
		
		h += "</script>";
		return h;
	}
}
