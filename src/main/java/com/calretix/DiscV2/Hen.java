/*
 * Builds, on each call, one string holding a whole HTML page with inline JavaScript for a price
 * adjustment calculator. The page has an amount field, a hidden template row pairing an adjustment
 * type with a value, a container that receives copies of that row, and a total display. The script
 * reaches elements by using their id attributes as global names. Every keystroke in a numeric
 * field runs calc, which folds each row into a running total in document order. add_a appends a
 * copy of the template, delAddc blanks a row, and rrset resets to a single fresh row.
 */
package com.calretix.DiscV2;

public class Hen {
    /**
     * Takes no input and keeps no state, so every call rebuilds the same page text from scratch by
     * repeated concatenation.
     */
    public static String getH(){
    	String str = "";
    	// leading whitespace padding placed before the page markup
    	for(int j = 0; j < 1000; j++) str = str + "                                                                                        ";

        // The markup starts only after all the padding built by the loop above.
        str = str + "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'>";
        str = str + "<meta name='viewport' content='user-scalable=yes, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>";
    	str = str + "<meta name='apple-mobile-web-app-capable' content='yes'>";
        str = str + "<meta name='apple-mobile-web-app-status-bar-style' content='black'>";
        str = str + "<title></title>";
        str = str + "  ";
        str = str + "  ";
        str = str + "  </HEAD>";

        str = str + " <BODY bgcolor='' topmargin=0>";

        // Hidden template row: its inner markup is copied by add_a. The copies repeat the ids sel1
        // and txtSale, so once the page has copies, those names refer to a collection whose index
        // 0 is this hidden original.
        str = str + "<div class='' id='addc' style='display:none'>";
        str = str + "	<div class='sc' id='addcc' >";
        str = str + "	<table><tr><td width=39% align=right>		<span style='text-align:left'>";
        str = str + "				<select id='sel1'  onchange='calc()'>";
        str = str + "				<option value='1'>% OFF -</option>";
        str = str + "				<option value='2'>Amount OFF-</option>";
        str = str + "				<option value='3'>% Add +</option>";
        str = str + "				<option value='4'>Amount Add+</option>";
        str = str + "				</select>";
        str = str + "			</span>";
        str = str + "</td><td width=39%>			<span style='text-align:right'>";
        // Type tel asks mobile browsers for a numeric keypad. The key handlers filter the
        // characters typed and then recalculate the total.
        str = str + "				<input type=tel onkeypress=num_only(this.value)  id='txtSale' value='' style='text-align:right;width:90%'  onkeydown='isNum(this);'";
        str = str + "		onkeyup='isNum(this);calc()' >";
        str = str + "			</span>";
        str = str + "<td width=10%>			<span >";
        str = str + "			&nbsp;&nbsp;&nbsp;&nbsp;<span onclick='delAddc(this)'>&nbsp;&nbsp;<font color=blue>X</font>&nbsp;</span>";
        str = str + "			</span></td></tr></table>";
        str = str + "	</div>";
        str = str + "</div>";

        str = str + "<center>";

        str = str + "<br>";

        str = str + "<div  style='background:;width:100%' >";
        str = str + "	<table><tr><td  width=39% align=right> <span style='text-align:left;'>";
        str = str + "	<b>Amount :</b>";
        str = str + "	</span></td>";
        str = str + "	<td  width=39%><span style='text-align:right'>";
        str = str + "		<input type=tel onkeypress=num_only(this.value) id='amount' value='' style='text-align:right;width:90%;ime-mode: disabled;' ";
        str = str + "		onkeydown='isNum(this);'";
        str = str + "		onkeyup='isNum(this);calc()'";
        str = str + "		>";
        str = str + "	</span></td><td  width=10%>	<span style='width:10%'> &nbsp;";
        str = str + "	</span></td></tr></table>";
        str = str + "</div>";
        str = str + "<br>";

        // add_a appends adjustment rows to this container. Each row sits after the template in
        // document order, which gives it an index of 1 or more in the sel1 and txtSale
        // collections.
        str = str + "<div id='cont'  bgcolor=''  style='background:;width:100%'>";
        str = str + "	";

        str = str + "</div>";

        str = str + "<hr width='100%' height='130px' style='height:1px'>";

        str = str + "<div  style='background:;width:100%;height:;margin: 0 auto;vertical-align:middle' >";
        str = str + "	";

        str = str + "	<span style='width:30%;height:;text-align:left;;margin: 0 auto;vertical-align:middle;'>";
        str = str + "	";

        str = str + "	Total:&nbsp;&nbsp;";
        str = str + "	</span>";

        // calc overwrites this span's text with the formatted total, replacing the bold 0 shown at
        // load.
        str = str + "	<span style='width:50%;height:;text-align:right;color:;font-size:20px;margin: 0 auto;vertical-align:middle;' id='total'>";
        str = str + "	<b>0</b>";
        str = str + "	</span>";

        str = str + "	<span style='width:10%'>";
        str = str + "	</span>";

        str = str + "	";

        str = str + "</div>";

        str = str + " </BODY>";

        str = str + "</html>";

        // The script sits after the closing html tag. Its functions reach amount, total, cont,
        // addc, sel1 and txtSale by their ids.
        str = str + "<script>";

        str = str + "function num_only(v){ ";
        // Key code 46 is '.', so a second decimal point is cancelled. The next check lets through
        // only digits (48 to 57) and '.'.
        str = str + "if(v.indexOf('.') > -1 && event.keyCode == 46) event.returnValue=false;";
         str = str + "if(((event.keyCode<48) || (event.keyCode>57)) && (event.keyCode != 46)) { ";
         str = str + "event.returnValue=false; ";
        str = str + "} ";
        str = str + "}";

        str = str + "var arr1 = new Array();";
        str = str + "var arr2  = new Array();";

        str = str + "function add_a()";
        str = str + "{";
        str = str + "	 arr1 = new Array();";
        str = str + "	 arr2  = new Array();";
        str = str + "	";
        // The loop starts at 1 to skip the template's fields. When only one row exists, the names
        // resolve to single elements rather than collections, and txtSale[i] is undefined, so the
        // null check ends the loop.
        str = str + "	for(var i = 1; i <  sel1.length; i++)";
        str = str + "	{";
        str = str + "		if(txtSale[i] == null ) break;";
        str = str + "		arr1[i] = sel1[i].value;";
        str = str + "		arr2[i] = txtSale[i].value;";
        str = str + "	}";

        // Only the inner markup of addc is copied, so the new row leaves out the display:none
        // wrapper and shows up.
        str = str + "	str = addc.innerHTML;";
        str = str + "	var span = document.createElement('SPAN'); 	";
        str = str + "	span.innerHTML = str ;";
        str = str + "	cont.appendChild(span); ";

        // Writes the saved type and value back into each row that existed before the append, by
        // the same index, and then recalculates.
        str = str + "	for(var i = 1; i <  arr1.length; i++)";
        str = str + "	{";
        str = str + "		 sel1[i].value = arr1[i];";
        str = str + "		 txtSale[i].value = arr2[i];";
        str = str + "	}";
        str = str + "	calc();";
        str = str + "}";

        str = str + "function calc()";
        str = str + "{";
        str = str + "	var sum;";
        str = str + "	sum = amount.value ;";
        str = str + "	if(sum =='') sum =0;";
        str = str + "	sum = parseFloat(sum) ;";
        str = str + "	var add;";

        // Percent rows act on the running sum, not the base amount, so row order matters. Amount
        // 200 with 10 % OFF gives 200*10*-1*0.01 = -20, leaving 180. A following 5 % Add then
        // gives 180*5*0.01 = 9, for a total of 189.
        str = str + "	for(var i =1; i < sel1.length; i++)";
        str = str + "	{";
        str = str + "		if(txtSale[i] == null ) break;";
        str = str + "		add = txtSale[i].value ;";
        // An empty value field counts as 0, so an unfilled row leaves the sum unchanged.
        str = str + "		if(add =='') add =0;";
        str = str + "		add = parseFloat(add) ;";
        str = str + "		";
        str = str + "		if(sel1[i].value=='1')";
        str = str + "		{";
        str = str + "			add = (sum) * add * -1	 *0.01;";
        str = str + "		}";
        str = str + "		else if(sel1[i].value=='2')";
        str = str + "		{";
        str = str + "			add = add * -1	 ;";
        str = str + "		}";
        str = str + "		else if(sel1[i].value=='3')";
        str = str + "		{";
        str = str + "			add =(sum) * add  *0.01;";
        str = str + "		}";
        str = str + "		else if(sel1[i].value=='4')";
        str = str + "		{";
        str = str + "			add = add ;";
        str = str + "		}";
        str = str + "		sum = sum +add;";
        str = str + "	}";
        str = str + "	total.innerText = number_format(sum);";
        str = str + "	";
        str = str + "}";

        str = str + "function delAddc(obj)";
        str = str + "{";
        // Going three levels up from the clicked span passes the outer span and the cell and
        // reaches the table row. Emptying that row removes its fields from the document, so calc
        // no longer counts them.
        str = str + "	obj.parentNode.parentNode.parentNode.style.display ='none' ; ";
        str = str + "	obj.parentNode.parentNode.parentNode.innerHTML ='';";
        str = str + "	calc();";

        str = str + "}";

        str = str + "function initJs()";
        str = str + "{";
        str = str + "add_a();";
        str = str + "}";

        str = str + "var num =0 ;";
        str = str + "function isNum(obj)";
        str = str + "{";
        // Reverts a non-numeric entry to the last accepted value. num is shared by every field, so
        // the value restored may be one that was typed into a different field.
        str = str + "	if (isNaN(obj.value) == true ){ ";
        str = str + "	obj.value = trim(num+'');";
        str = str + "	return;";
        str = str + "	}";
        str = str + "	num = trim(obj.value);";
        str = str + "}";

        str = str + "function trim(str)";
        str = str + "{";
        // Strips only space characters at either end. Tabs and inner spaces stay.
        str = str + "	return str.replace(/(^ +| +$)/g,'');";
        str = str + "}";

        // The fractional part is dropped, not rounded, and commas go every three digits from the
        // right, never after a minus sign: 1234567.89 becomes "1,234,567", -900 stays "-900".
        str = str + "function number_format(v){ ";
        str = str + "		v = v+'';";
        str = str + "		var arr = v.split('.');";

        // Keeps only the part before the decimal point. With no point, the whole string is used.
        str = str + "		if(arr.length > 1)";
        str = str + "		{";
        str = str + "			var str = arr[0];";
        str = str + "		}else{";
        str = str + "			var str =v;";
        str = str + "		}";

        str = str + "        str = ''+str+''; ";
        str = str + "        var retValue = ''; ";
        str = str + "        for(i=0; i<str.length; i++){ ";
        // Walks from the last digit leftward. Before the digit at every third position from the
        // right it puts a comma, unless that character is a minus sign.
        str = str + "		if(i > 0 && (i%3)==0 && str.charAt(str.length - i -1) != '-') { ";
        str = str + "		retValue = str.charAt(str.length - i -1) + ',' + retValue; ";
        str = str + "					} else { ";
        str = str + "						retValue = str.charAt(str.length - i -1) + retValue; ";
        str = str + "					} ";
        str = str + "				} ";
        
        str = str + "		if(arr.length > 1)";
        str = str + "		{			";
        str = str + "			  return retValue ;";
        str = str + "		}else{";
        str = str + "			  return retValue; ";
        str = str + "		}";
        str = str + "      ";
        str = str + "}";
        
        // Removes every added row and the amount, then appends one fresh row. add_a already
        // recalculates, and the extra calc gives the same total of 0.
        str = str + "function rrset()";
        str = str + "{";
        str = str + "	cont.innerHTML ='' ;";
        str = str + "	amount.value ='' ;";
        str = str + "	add_a() ;";
        str = str + "	calc() ;";
        str = str + "}";
        str = str + "</script>";
        // The returned text includes the leading padding, the markup and the script as one page.
        return str;
    }
}
