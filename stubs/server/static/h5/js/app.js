window.wdToken = localStorage.getItem("token");
